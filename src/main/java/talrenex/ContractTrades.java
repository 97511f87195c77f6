/*
 * Tracks one account's trades in one contract and derives position, average cost, realized PnL and
 * a position snapshot from them. Trades come in through addTrade, which either records a new trade
 * or amends an existing one through add and findTrade; both paths feed the today's-trades tally,
 * the since-snapshot delta and the average-cost calculator. Trades are held as objects in
 * tradesMap or only as keys in tradeKeys, chosen by the client's remote-open-trades setting, and
 * in the key-only case they are re-created through the trade tracker. applySnapshot rebases the
 * opening position on an external total, and updateSnapshot refreshes the synchronized
 * PositionSnapshot that the value and price queries read. Double.MAX_VALUE stands for "unknown"
 * throughout.
 */
package talrenex;

import jalrotor.def.AccountSpec;
import jalrotor.ld.SlbStateRegistry;
import jalrotor.position.OpeningPosition;

import feature.slb.SlbEntry;
import ia.ContractState;
import ia.ContractStateVisitor;
import jclient.AppContext;
import jclient.ContractDetails;
import jutils.Util;
import twslaunch.jutils.LineList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ContractTrades implements PositionProvider, ContractStateProvider {

    /**
     * Account whose trades are tracked; only its id and string form are used here.
     */
    private final AccountSpec account;


    /**
     * Contract id; keys the SLB registry lookup and every SlbEntry created here.
     */
    private int conid;

    /**
     * Size factor and multiplier of the contract, null until updateEcData or setContract runs;
     * while null no average-cost calculator is built.
     */
    private EcData ecData;

    private ContractDetails contract;

    /**
     * Opening position; while null the position getters return Double.MAX_VALUE. applySnapshot may
     * replace it.
     */
    private OpeningPosition position;

    /**
     * Running size and value of trades added here, adjusted in place when a trade is later
     * updated.
     */
    private final TodaysTrades todaysTrades = new TodaysTrades(null);

    /**
     * Position change since the last applySnapshot, which resets it.
     */
    private final SnapshotDelta positionSinceSnapshot = new SnapshotDelta(null);

    /**
     * Trades keyed by exec key when the client uses remote open trades; otherwise null and
     * tradeKeys holds the keys instead.
     */
    private final Map tradesMap;

    private final Set tradeKeys;

    /**
     * Created on first use; quietly added indexed trades grouped by their parent's order key,
     * removed and undone by a later execution with that order key.
     */
    private Map tradeLists;

    /**
     * Created on first use; maps an SLB exec id to its trade so a later update execution can find
     * and amend it.
     */
    private Map tradesByExecId;

    private AvgCostCalculator avgCostCalculator;

    /**
     * Guarded by this; set to null by resetAvgCostCalculator so updateSnapshot builds a fresh one.
     */
    private PositionSnapshot snapshot;

    /**
     * While true, applySnapshot ignores incoming totals; each addTrade clears it.
     */
    private boolean ignoreFuturePositionUpdates;

    /**
     * Sum of the known realized PnL of trades; amounts equal to Double.MAX_VALUE are skipped.
     */
    private double realizedPnl;

    /**
     * Created on first addListener; each listener is told at the end of each addTrade.
     */
    private HashSet listeners;

    /**
     * Last snapshot total and average cost; addTrade clears it, so a calculator rebuilt afterwards
     * gets null until the next snapshot.
     */
    private SnapshotPosition snapshotPosition;

    public int getConid() { return conid; }

    public String getAccountId() { return account.getId();  }

    public EcData getEcData() { return ecData; }

    public ContractDetails getContract() { return contract; }

    public void setPosition( OpeningPosition p ) { position = p; }

    public double getOpeningPosition() {
        if ( position == null) return Double.MAX_VALUE;
        else return position.getOpeningPosition(); }

    public double getPositionSinceSnapshot() {
        if ( position == null) return Double.MAX_VALUE;
        else return position.getPositionSinceSnapshot();
    }

    /**
     * Reports the multiplier of ecData, or Double.MAX_VALUE while no contract data is set.
     */
    public double getEcDataSize() {
        if ( ecData == null) return Double.MAX_VALUE;
        else return ecData.getMultiplier();
    }

    public double getTodaysPosition() {
        if ( position == null) return Double.MAX_VALUE;
        else return position.getTodaysPosition(); }


    public OpeningPosition getPosition() { return position; }


    private void setIgnoreFuturePositionUpdates( boolean ignore) {
        ignoreFuturePositionUpdates = ignore;   }

    private static boolean isTradeLogging() {
        return AppContext.isTradeLoggingEnabled(); }

    private static AppContext getClient() {
        return AppContext.getInstance(); }

    private static TradeCache getTradeCache() {
        return getClient().getTradeCache(); }

    private static TradeTracker getTradeTracker() {
        return getClient().getTradeTracker(); }

    /**
     * With hasInitialPosition a zero opening position exists from the start, so getPositionSize is
     * finite before the first snapshot; otherwise position stays null until applySnapshot.
     */
    public ContractTrades(AccountSpec acctSpec, int conidVal, boolean hasInitialPosition) {

        account = acctSpec;
        conid = conidVal;
        if (hasInitialPosition) {
            position = new OpeningPosition( conidVal, 0.0, 0.0, Double.MAX_VALUE );
        }

        // The trade store depends on this setting: key-only storage when false, a concurrent map
        // of trades when true.
        final boolean remoteOpenTrades = getClient().isRemoteOpenTrades();
        tradeKeys = remoteOpenTrades ? null : new HashSet();
        this.tradesMap = getClient().isRemoteOpenTrades() ?
            new ConcurrentHashMap() : null;
    }



    /**
     * Each visit gets a freshly built state, not a cached one.
     */
    public void accept(ContractStateVisitor visitor) {
        visitor.visit( createContractState());
    }


    /**
     * Adds today's trades to the opening position; with no position the opening part is
     * Double.MAX_VALUE and, e.g., MAX_VALUE + 200 still rounds to MAX_VALUE.
     */
    public double getPositionSize() {
        return todaysTrades.getPosition() + getOpeningPosition(); }

    public double getPositionValue() {
        return getPositionSinceSnapshot(); }

    /**
     * Double.MAX_VALUE when there is no calculator or Util.isInvalid rejects the current size.
     */
    protected double getAveragePrice() {
        if ( avgCostCalculator == null) return Double.MAX_VALUE;
        double currentSize = getPositionSize();
        return Util.isInvalid(currentSize) ?
            Double.MAX_VALUE : avgCostCalculator.getAvgPrice();
    }

    public double getAvgCost() {
        // The average price is converted to a per-unit cost, e.g. 5000
        // with multiplier 50 gives 100. ecData is non-null here because the calculator is only
        // built when ecData is set.
        double avgPrice = getAveragePrice();
        if (avgPrice == Double.MAX_VALUE) return Double.MAX_VALUE;
        return avgPrice / ecData.getMultiplier();
    }

    /**
     * Calls the full overload with updateState true, nonwa false and no checkpoint.
     */
    public void addTrade(Trade trade, Execution exec, boolean quiet) {
        addTrade(trade, exec, quiet, true, false, null);
    }

    /**
     * Passes true for updateState and forwards the caller's updateState as nonwa.
     */
    public void addTrade(Trade trade, Execution exec, boolean quiet, boolean updateState, Checkpoint cc) {
        addTrade(trade, exec, quiet, true, updateState, cc);
    }

    /**
     * A new trade voids any pending snapshot state, so the ignore flag and the stored snapshot
     * position are cleared first.
     */
    public void addTrade(Trade trade, Execution exec, boolean quiet, boolean updateState, boolean nonwa, Checkpoint cc) {


        setIgnoreFuturePositionUpdates( false);
        snapshotPosition = null;

        getTradeCache().register(trade);

        // trades indexed under this execution's order key are reverted by zero-size trades
        if ( tradeLists != null && exec != null && tradeLists.containsKey( exec.getOrderKey())) {
            // Each old trade is backed out by a zero-size copy passed to add as the existing
            // trade, so its size and value leave the tallies; the copy keeps the commission
            // currency with a zero amount.
            List oldTrades = (List)tradeLists.remove( exec.getOrderKey());
            if ( oldTrades != null) {
                for ( Iterator iter = oldTrades.iterator(); iter.hasNext(); ) {
                    Trade oldTrade = (Trade)iter.next();
                    CommissionInfo oldComm = oldTrade.getCommission();
                    CommissionInfo undoComm = oldComm != null
                            ? new CommissionInfo( 0.0, oldComm.getCurrency()) : null;
                    Trade undoTrade = new Trade( oldTrade.getExecKey(), null, oldTrade.getAction(), 0.0,
                            oldTrade.getPrice(), oldTrade.getTime(), undoComm, 0.0, oldTrade.getExchange(),
                            exec.isCancel());
                    if ( getClient().isVerbose()) Util.log(
                            "ContractTrades Undo old trade: " + oldTrade + ", execKey=" + oldTrade.getExecKey()
                                    + ", parentExecKey=" + oldTrade.getParentKey() + "  State: " + describeState());
                    add( undoTrade, null, nonwa, null, oldTrade);
                }
            }
        }

        // Update executions always amend an existing trade, even on quiet calls.
        final boolean isUpdate = exec != null && exec.isUpdate();

        // Non-quiet calls and updates go through add; only quiet, non-update calls record a new
        // trade. nonwa reaches findTrade as its logTrade flag, where true suppresses the not-found
        // error.
        if ( ! quiet || isUpdate) {
            add( trade, exec, nonwa, cc, null);
        }
        else {
            // Stored before the calculator step below, so a calculator built here already sees
            // this trade in getTradesList.
            storeTrade( trade);

            // Indexed executions file the trade under its parent's order key, so a later execution
            // carrying that key undoes it at the top of this method.
            if ( exec != null && exec.isIndexed()) {
                String indexKey = ( trade.getParentKey() == null) ? null : trade.getParentKey().getOrderKey();
                if ( indexKey != null) {
                    getTradeLists();
                    List tlist = (List)tradeLists.get( indexKey);
                    if ( tlist == null) tradeLists.put( indexKey,
                            tlist = new ArrayList());
                    tlist.add( trade);
                }
            }

            todaysTrades.add( trade);
            positionSinceSnapshot.add( trade);

            // The first trade after both position and ecData exist builds the calculator from the
            // full sorted list; later trades are added one by one.
            if ( avgCostCalculator == null) {
                resetAvgCostCalculator();
            }
            else avgCostCalculator.addTrade( trade);

            final String execId = ( exec == null) ? null : exec.getSlbExecId();

            // An SLB exec id indexes the trade for later updates and, unless the execution skips
            // it, adds its shares to the SLB entry.
            if ( Util.isNotEmpty( execId)) {
                getTradesByExecId().put( execId, trade);
                if ( ! exec.skipsSlbEntry()) {
                    updateSlbEntry( trade, execId, exec.getLongShort(), true);
                }
            }
            addRealizedPnl( trade);

            boolean logTrade = updateState;
            if ( exec != null) {
                // The execution, and when parent tracking finds one, its parent execution, are
                // owned by this instance.
                exec.setOwner(this);
                if ( getClient().isParentTrackingEnabled()
                        && getTradeCache().isTracked( trade)) {
                    Execution parentExec = getTradeCache().findExecution( getTradeTracker(), trade);
                    if ( parentExec != null) parentExec.setOwner(this);
                }
            }

            if ( logTrade && getClient().isVerbose()) Util.log(
                    "ContractTrades New trade: "  + trade + "  State: "  + describeState());
        }


        // Runs on both paths so the snapshot reflects the new or amended trade before state is
        // published and listeners are told.
        updateSnapshot();
        if ( isTradeLogging() && getClient().getSettings().isStatePublishingEnabled()) {
            getClient().getTradeCache().getStatePublisher().publish( createContractState());
        }

        if ( listeners == null) return;
        for ( TradesListener listener : (HashSet<TradesListener>) listeners) listener.onTradesChanged();
    }


    /**
     * Finds the trade an update amends. Update executions look it up by SLB exec id and also
     * overwrite its SLB entry size; key-only storage re-creates it from the checkpoint's size and
     * price; map storage looks it up by exec key. Returns null when not found.
     */
    private Trade findTrade(Trade aTrade, Execution anExec, boolean logTrade, Checkpoint cc) {
        Trade tExisting = null;

        if ( anExec != null && anExec.isUpdate()) {
            String execId = anExec.getSlbExecId();
            tExisting = (Trade)
                    ( tradesByExecId == null ? null
                        : tradesByExecId.get( execId));
            if ( tExisting == null) return null;
            updateSlbEntry( aTrade, execId, anExec.getLongShort(), false);
        }
        else if ( tradesMap == null) {
            if ( cc != null) {
                tExisting = aTrade.recreate(
                        TradeTracker.checkpointSize( anExec, cc), TradeTracker.checkpointPrice( anExec, cc));
            }
            else {
                Util.err( "ContractTrades-Error: unable to re-create original trade: "
                        + "tradesMap and checkpoint are both null: " + describeState()
                        + ";  execId=" + ( anExec == null ? null : anExec.getExecId()) + ' '
                        + aTrade.toString());
            }
        }
        else {
            tExisting = (Trade)tradesMap.get( aTrade.getExecKey());
            if ( tExisting == null) {
                if ( ! logTrade)
                    Util.err( "ContractTrades-Error: trade not found in tradesMap: "
                            + describeState()
                            + ";  execId=" + ( anExec == null ? null : anExec.getExecId()) + ' '
                            + aTrade.toString());
                return null;
            }
        }
        return tExisting;
    }

    /**
     * A non-null trade argument is the existing trade to amend, as in the undo path; otherwise
     * findTrade supplies it and a miss returns silently.
     */
    private void add( Trade newTrade,
            Execution anExecution, boolean quiet,
            Checkpoint cc, Trade trade)
    {
        if ( trade == null) {
            trade = findTrade( newTrade, anExecution, quiet, cc);
            if ( trade == null) return;
        }

        // Previous size, value and price are read before update so the tallies can apply the
        // difference.
        double prevSize = trade.getSize(), prevValue = trade.getValue(),
                prevPrice = trade.getPrice();

        boolean diffBasisTrade = trade.isDifferentBasis( newTrade);

        trade.update( newTrade);

        if ( getClient().isVerbose()) Util.log(
                "ContractTrades Updated trade: " + newTrade + "  State: " + describeState()
                        + " oldSize=" + prevSize + " oldPrice=" + prevPrice);

        todaysTrades.update( newTrade, prevSize, prevValue);
        positionSinceSnapshot.update( newTrade, prevSize);

        // The calculator changes only when the basis differs; when it cannot absorb the change it
        // is rebuilt from the full trade list.
        if ( avgCostCalculator != null && diffBasisTrade) {
            if ( ! avgCostCalculator.update( trade)) {
                if ( getClient().isVerbose()) Util.log(
                        "ContractTrades Reinitializing avg cost calculator: "  + describeState());
                resetAvgCostCalculator();
            }
        }
    }

    /**
     * Uses the registry's stored state if present, else a fresh state. With canCreate the trade's
     * shares add to the entry, e.g. 100 + 50 = 150; without it the size is replaced, giving 50. A
     * stored state is mutated in place and nothing is pushed; a fresh state goes to the state
     * updater, or is refreshed through the registry when its long/short differs from its SLB info.
     */
    private void updateSlbEntry( Trade aTrade, String execId, String longShort, boolean canCreate) {
        final ContractState storedState = SlbStateRegistry.getInstance().get( conid);
        ContractState conState = storedState;
        if ( conState == null) conState = createContractState();
        SlbEntry dbEntry = null;
        final List<SlbEntry> dbList = conState.getSlbEntries();
        if ( dbList != null && ! dbList.isEmpty())
        for ( SlbEntry e : dbList)
            if ( execId.equals( e.getExecId())) {
                dbEntry = e;
                break;
            }

        if ( dbEntry == null) {
            dbEntry = new SlbEntry( conid, execId, longShort);
            conState.addSlbEntry( dbEntry);
        }

        int sizeDelta = canCreate ? dbEntry.getSize() + aTrade.getShares() : aTrade.getShares();
        dbEntry.setSize( sizeDelta);
        dbEntry.setPrice( aTrade.getPrice());

        if ( storedState != null) return;

        if ( conState.getSlbInfo() == null)
            getClient().getStateUpdater().update( conState);
        else if ( ! conState.getLongShort().equals( conState.getSlbInfo().getLongShort()))
            SlbStateRegistry.getInstance().refresh(
                    conState, new SlbUpdateCallback( this, conState));
        else
            getClient().getStateUpdater().update( conState);
    }

    public void addListener( TradesListener listener) {
        if (listeners == null) listeners = new HashSet();
        listeners.add(listener);
    }

    public void removeListener( TradesListener listener) {
        if (listeners == null) return;
        listeners.remove(listener);
    }

    /**
     * If a position and calculator exist and the total matches the current size within 0.001, e.g.
     * 500 vs 500.0004, only the average cost, SLB limit and snapshot are updated; otherwise the
     * opening position is rebuilt and the calculator reset.
     */
    public void applySnapshot( double totalPosition, double slbPositionLimit,
            double avgCost)
    {
        boolean verbose = getClient().isVerbose();

        if ( verbose) Util.log(
                "ContractTrades-Position from snapshot: " + describeState()
                + "; totalPosition=" + totalPosition
                + ", avgCost=" + avgCost
                + ", ignoreFuturePositionUpdates=" + ignoreFuturePositionUpdates
                + ", slbPositionLimit=" + slbPositionLimit);

        if ( ignoreFuturePositionUpdates) return;
        // Recorded before the match check so both paths hand the same snapshot to the calculator.
        snapshotPosition = new SnapshotPosition( totalPosition, avgCost, null);


        if (position != null
                && avgCostCalculator != null
                && Util.approxEqual( totalPosition, getPositionSize(), 0.001))
        {
            applyPositionDelta( avgCost);
            avgCostCalculator.setSnapshotPosition( snapshotPosition);
            position.setSlbPositionLimit( slbPositionLimit);
            positionSinceSnapshot.reset();
            updateSnapshot();
            return;
        }
        else if ( position != null
                && ! Util.approxEqual( totalPosition, getPositionSize(), 0.001)) {
            // A mismatch is only logged; the code falls through to rebuild the opening position.
            Util.log( "Position mismatch: account=" + account + ", conid=" + conid +
                ", totalPosition=" + totalPosition +
                ", openingPosition=" + getOpeningPosition() +
                ", todaysPosition=" + todaysTrades.getPosition() +
                ", todaysPositionSinceSnapshot= " + positionSinceSnapshot);

        }

        // The opening position is what the snapshot total leaves after today's trades, e.g. 500
        // total and 200 today gives 300.
        position = new OpeningPosition( conid, totalPosition - todaysTrades.getPosition(),
                slbPositionLimit, Double.MAX_VALUE);
        applyPositionDelta( avgCost);

        resetAvgCostCalculator();

        positionSinceSnapshot.reset();
        updateSnapshot();
    }

    /**
     * Needs both position and ecData. Feeds the sorted trade list and the last snapshot position,
     * and clears snapshot so the next updateSnapshot records the new opening cost.
     */
    private void resetAvgCostCalculator() {
        if ( position == null || ecData == null) return;
        avgCostCalculator = new AvgCostCalculator( ecData, position);
        avgCostCalculator.setTrades( getTradesList());
        avgCostCalculator.setSnapshotPosition( snapshotPosition);
        snapshot = null;
    }

    /**
     * Synchronized with getSnapshot; opening position and opening cost are taken only when the
     * snapshot is created, later calls refresh size, total cost and average price.
     */
    private void updateSnapshot() {
        if ( avgCostCalculator == null) return;
        synchronized ( this) {
            if ( snapshot == null)
                snapshot = new PositionSnapshot(
                        getPositionSize(), avgCostCalculator.getTotalCost(),
                        avgCostCalculator.getAvgPrice(), position.getOpeningPosition(),
                        avgCostCalculator.getOpeningCost(), ecData);
            else
                snapshot.update(
                        getPositionSize(), avgCostCalculator.getTotalCost(),
                        avgCostCalculator.getAvgPrice());
        }
    }


    /**
     * Copies the trades, filters them through the cache when trade logging is on, converts each to
     * its sortable form and sorts by natural order.
     */
    public List getTradesList() {
        List trades = new ArrayList( getTrades());
        if ( isTradeLogging()) trades = getTradeCache().filter( trades);
        for ( int i = 0, n = trades.size(); i < n; i++)
            trades.set( i, ((Trade)trades.get( i)).toSortable());
        Collections.sort( trades);
        return trades;
    }

    /**
     * Looks up the trade by the execution's order key; on a miss, if the cache knows that key, the
     * parent execution is resolved through the tracker and the lookup retried with its keys.
     */
    public synchronized void updateTrade(
            Execution execRpt, Checkpoint checkpoint, CommissionInfo posEff, double rpnl)
    {
        Execution exec = execRpt;
        final TradeKey parentTradeKey =
                new TradeKey( exec.getOrderKey(), exec.getOrderSubKey());

        Trade trade = findTradeByKey( parentTradeKey, exec);
        if ( trade == null) {
            if ( getTradeCache().contains( parentTradeKey)) {
                exec = getTradeCache().findExecution( getTradeTracker(), parentTradeKey);
                trade = findTradeByKey(
                        new TradeKey( exec.getOrderKey(), exec.getOrderSubKey()), exec);
            }
        }

        if ( trade != null) {
            final CommissionInfo execComm = execRpt.getCommission();
            // Commission is applied only when no valid position-effect amount is given and the
            // report's own commission is known.
            if ( posEff == null || posEff.getAmount() == Double.MAX_VALUE) {
                if ( execComm.getAmount() != Double.MAX_VALUE) {
                    getTradeCache().updateCommission( trade, exec);
                    if ( getClient().isVerbose()) Util.log(
                            "ContractTrades-Commission update: " + describeState() + "; " + trade.toString());
                    if ( avgCostCalculator != null) {
                        avgCostCalculator.updateCommission( trade);
                        updateSnapshot();
                    }
                }
            }

            // Realized PnL is taken only when the rpnl argument is unknown and the execution's
            // value is known.
            if ( rpnl != Double.MAX_VALUE
                    || exec.getRealizedPnl() == Double.MAX_VALUE) return;

            trade.setRealizedPnl( exec.getRealizedPnl());
            if ( getClient().isVerbose()) Util.log(
                    "ContractTrades-RealizedPnl update: " + describeState() + "; " + trade.toString());
            addRealizedPnl( trade);
        }
    }

    private void addRealizedPnl( Trade trade) {
        if ( trade.getRealizedPnl() != Double.MAX_VALUE)
            realizedPnl += trade.getRealizedPnl();
    }

    /**
     * Sums shares as an int, skipping null entries; an empty list gives 0.
     */
    static int sumTradeSizes( List trades) {
        int retval = 0;
        for ( Iterator iter = trades.iterator(); iter.hasNext(); ) {
            Trade aTrade = (Trade)iter.next();
            if ( aTrade != null) retval += aTrade.getShares();
        }
        return retval;
    }

    /**
     * Maps values Util.isInvalid rejects to Double.MAX_VALUE, the unknown marker used elsewhere.
     */
    static double nanToMax( double value) {
        return Util.isInvalid( value) ?
                Double.MAX_VALUE : value;
    }


    public double getRealizedPnl() {
        return nanToMax( realizedPnl);
    }


     public double getTodaysPositionSize() { return todaysTrades.getPosition(); }

    /**
     * Double.MAX_VALUE until a snapshot exists.
     */
    double getSnapshotValueFor( double position_in_range) {
        PositionSnapshot snap = getSnapshot();
        return snap == null ? Double.MAX_VALUE
                : snap.getValueFor(position_in_range);
    }

    /**
     * Synchronized so readers see the snapshot reference written inside updateSnapshot's lock.
     */
    private synchronized PositionSnapshot getSnapshot() {
        return snapshot;
    }

    public double getSizeFor( char c) {
        return todaysTrades.getPosition(c); }

    public double getSnapshotFor( char side) {
        return positionSinceSnapshot.getPosition( side);
    }

    public double getTodaysPositionValue() { return todaysTrades.getValue(); }

    double getSnapshotPriceFor( double position_in_range) {
        PositionSnapshot snap = getSnapshot();
        return snap == null ? Double.MAX_VALUE
                : snap.getPriceFor(position_in_range);
    }

    /**
     * The flag picks the total value or the price at the given position.
     */
    public double getValue( double position, boolean getTotalValue) {
        return ( getTotalValue ? getSnapshotValueFor( position) :
            getSnapshotPriceFor( position) ) ;
    }

    public double getValueAt( double time) {
        PositionSnapshot snap = getSnapshot();
        return snap == null ? Double.MAX_VALUE
                : snap.getValueAt( time);
    }

    public double getSnapshotAt( double time) {
        PositionSnapshot snap = getSnapshot();
        return snap == null ? Double.MAX_VALUE
                : snap.getAmountAt( time);
    }

    /**
     * Also derives ecData from the details, which may rebuild the calculator.
     */
    public void setContract( ContractDetails contractDetails) {
        contract = contractDetails;
        updateEcData( contract.getSizeFactor(), contract.getMultiplier());
    }


    /**
     * Rebuilds ecData when none exists, the multiplier differs exactly, the stored size factor is
     * unknown, or the size factors differ beyond 1e-6; e.g. 1.0 vs 1.0000001 keeps the current
     * data.
     */
    public void updateEcData( double sizeFactor, double multiplier) {
        if ( ecData == null
                || ecData.getMultiplier() != multiplier
                || ecData.getSizeFactor() == Double.MAX_VALUE
                || ! Util.approxEqual( ecData.getSizeFactor(), sizeFactor, 1e-6) )
            {
                ecData = new EcData( sizeFactor, multiplier);
                if ( getClient().isVerbose()) Util.log(
                        "ContractTrades-Updated ECData: " + describeState() + "; " + ecData.toString());
                resetAvgCostCalculator();
                updateSnapshot();
        }
    }

    /**
     * The contract is attached only when ContractDetails.isInvalid rejects it not.
     */
    public ContractState createContractState() {

        ContractState state =
                new ContractState( account, conid);

        state.setPosition( getPositionSize());
        state.setAvgPrice( getAveragePrice());

        if ( ! ContractDetails.isInvalid( contract)) {
            state.setContract( contract);
        }
        return state;
    }

    /**
     * Stores the snapshot average cost on the opening position; nothing happens when isEmpty
     * returns true or there is no position.
     */
    private void applyPositionDelta( double avgCost) {
        if ( isEmpty())
            return;
        if ( position == null) return;
        position.setAvgCost( avgCost
        );
    }

    /**
     * Writes the total and its split, e.g. "position=500.0 (300.0 + 200.0)".
     */
    public void dump( LineList listModel) {
        listModel.add( "account=" + account
                + "  conid=" + conid
                + "  position=" + getPositionSize()
                + " (" + getOpeningPosition()
                + " + " + todaysTrades.getPosition() + ")" );
    }

    private String describeState() {
        return "account=" + account
        + "  conid=" + conid
        + "  position=" + getPositionSize()
        + "  openingPosition=" + getOpeningPosition()
        + "  todaysPosition=" + todaysTrades.getPosition()
        + "  m_positionSinceSnapshot= " + positionSinceSnapshot
        ;
    }

    public TradeSource getTradeSource() { return null; }

    private Map getTradeLists() {
        if ( tradeLists == null)
            tradeLists = new ConcurrentHashMap();
        return tradeLists;
    }

    private Map getTradesByExecId() {
        if ( tradesByExecId == null)
            tradesByExecId = new ConcurrentHashMap();
        return tradesByExecId;
    }

    // true when trades are present
    public boolean isEmpty() {
        return tradesMap != null ? ! tradesMap.isEmpty()
                : ! tradeKeys.isEmpty();
    }

    /**
     * Map storage keeps the trade object; key-only storage keeps just the exec key, and the trade
     * is later re-created through the tracker.
     */
    private void storeTrade( Trade aTrade) {
        if ( tradesMap != null) tradesMap.put( aTrade.getExecKey(), aTrade);
        else tradeKeys.add( aTrade.getExecKey());
    }

    private Trade findTradeByKey( TradeKey tradeKey, Execution exec) {
        return tradesMap != null ? (Trade)tradesMap.get( tradeKey) :
            createTradeFromKey( tradeKey, exec);
    }

    /**
     * In key-only mode the trades are rebuilt on each call, and keys the tracker cannot resolve
     * are left out.
     */
    private Collection getTrades() {
        return tradesMap != null ? tradesMap.values()
            : collectTrades();
    }

    private Collection collectTrades() {
        final List trades = new ArrayList();
        for ( TradeKey key : (Set<TradeKey>) tradeKeys) {
            Trade trade = createTradeFromKey( key, null);
            if ( trade != null) trades.add( trade);
        }
        return trades;
    }

    /**
     * Logs a miss and returns null, leaving callers to skip the trade.
     */
    private Trade createTradeFromKey( TradeKey tKey, Execution exec) {
        Trade retval = getTradeTracker().findTrade( tKey, exec);
        if ( retval == null) Util.log(
                "ContractTrades.createTradeFromKey: unable to find element for key=" + tKey
                    + ", State:" + describeState());
        return retval;
    }

    static AppContext getAppContext() {
        return getClient();
    }
}
