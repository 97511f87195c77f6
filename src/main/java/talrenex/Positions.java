package talrenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ia.ContractState;
import ia.PositionEvent;
import ia.PositionListener;
import jalrotor.def.AccountSpec;

/**
 * The trade books of all accounts, fed by the order server: each execution is a trade, each
 * commission report updates it, each position message is a snapshot. It is also the hub of
 * position events and the updater of published contract states.
 */
public class Positions {
    private final Map<AccountSpec, AccountPositions> accounts = new ConcurrentHashMap<>();
    private final List<PositionListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TradeListener> tradeListeners = new CopyOnWriteArrayList<>();
    private final Map<OpModKey, ArrayList<OpMod>> opMods = new ConcurrentHashMap<>();

    public AccountPositions forAccount(AccountSpec account) {
        return accounts.computeIfAbsent(account, a -> new AccountPositions(this, a));
    }

    public Positions getEventHub() {
        return this;
    }

    public void addListener(PositionListener l) {
        listeners.add(l);
    }

    public void removeListener(PositionListener l) {
        listeners.remove(l);
    }

    public void addTradeListener(TradeListener l) {
        tradeListeners.add(l);
    }

    /** The op mods of executions are kept here too. */
    public Positions getOpModStore() {
        return this;
    }

    public ArrayList<OpMod> getMods(OpModKey key) {
        return opMods.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The trade listeners hear each trade once its book holds it. */
    public void onExecution(AccountSpec account, int conid, Trade trade, Execution exec) {
        trade.book = forAccount(account).getPosition(conid);
        trade.exec = exec;
        trade.book.addTrade(trade, exec, true);
        for (TradeListener l : tradeListeners) l.onTrade(trade, exec.isUpdate());
    }

    public void onCommission(AccountSpec account, int conid, Execution exec) {
        forAccount(account).getPosition(conid).updateTrade(exec, null, null, Double.MAX_VALUE);
    }

    public void onPosition(AccountSpec account, int conid, double total, double avgCost) {
        forAccount(account).getPosition(conid).applySnapshot(total, 0, avgCost);
    }

    /** A published state tells the listeners of its account and contract. */
    public void update(ContractState state) {
        fire(state.getAccount(), state.getConid());
    }

    void fire(AccountSpec account, int conid) {
        PositionEvent e = new PositionEvent(account.getCode(), conid);
        for (PositionListener l : listeners) l.onEvent(e);
    }
}
