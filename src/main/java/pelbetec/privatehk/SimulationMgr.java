/*
 * Collects simulation actions, shows them in one reusable dialog, and offers static helpers that
 * push made-up market data, load scanner parameters or strip exchange permissions. registerActions
 * fills the action list through addAction, and showDialog creates the ActionDialog once and
 * refreshes it on later calls. The static accessors at the end let action classes reach the list,
 * the last component and the dialog, and the increment helpers hand out the three counters. Every
 * helper reaches the platform through getApi at call time. Many guards test
 * PrivateHotkeyAction.instanceCount, and most of their checks apply only when that count is zero.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jccp.MarketDataType;
import jccp.TickValue;
import jccp.TopMarketData;

import jclient.AppContext;
import jclient.ContractDetails;

import jfix.Exchange;
import jfix.ExchangeNode;
import jfix.SecType;

import jutils.AppUtil;

import twslaunch.jutils.LaunchFlags;

public class SimulationMgr {

  /**
   * Looked up on every call rather than cached, so each helper uses whatever
   * AppContext.getInstance returns at that moment.
   */
  private static AppContext getApi() {
    return AppContext.getInstance();
  }

  /**
   * Raw list in registration order, which ArrayList keeps; duplicates are allowed, and getActions
   * hands out this same list.
   */
  private final List actions = new ArrayList<>();
  /**
   * Set only by showDialog and read through getComponent, so it is null until the first showDialog
   * call.
   */
  private Component component;
  /**
   * Created lazily by the first showDialog and reused afterwards; setDialog can replace it from
   * outside.
   */
  private ActionDialog dialog;

  /**
   * These three counters change only through the post-increment helpers, each of which returns the
   * value before the increment.
   */
  private int batchSize = 3;
  private int timeoutSeconds = 60;
  private int port = 15748;

  public void addAction(final PrivateHotkeyAction privateHotkeyAction) {
    this.actions.add(privateHotkeyAction);
  }

  /**
   * The component is stored before refreshContext runs, so getComponent already returns the new
   * one during that call. refreshContext runs on every call, but pack and setVisible run only
   * while the dialog is hidden, so an open dialog keeps its size and position.
   */
  public void showDialog(final Component component) {
    this.component = component;
    if (this.dialog == null) {
      this.dialog = new ActionDialog(this);
    }
    this.dialog.refreshContext();

    if (!this.dialog.isVisible()) {
      this.dialog.pack();
      this.dialog.setVisible(true);
    }
  }

  /**
   * Each call appends a full new set to the list, so calling it twice leaves every action in the
   * list twice. Each action gets this manager and its label.
   */
  public void registerActions() {
    this.addAction(new StkQuoteDetailsAction(this, "Simulate data for STK quote details"));
    this.addAction(new DeactivateInactiveBasketOrdersAction(this, "Hack - Mark all INACTIVE basket orders as deactivated"));
    this.addAction(new DeactivateTransmittedBasketOrdersAction(this, "Mark all TRANSMITTED basket orders as deactivated"));
    this.addAction(new HmdsDisconnectAction(this, "Simulate disconnect to an HMDS farm"));
    this.addAction(new SoftTokenMismatchAction(this, "simulate soft token mismatch"));
    this.addAction(new FirstRemoveNewsItemAction(this, "Remove Current News Item"));
    this.addAction(new SecondRemoveNewsItemAction(this, "Remove Current News Item"));
    this.addAction(new SlbRerateRefreshAction(this, "Force SLBRerateMgr.refreshObservers()"));
    this.addAction(new OlympiadAdjustmentsAction(this, "Simulate olympiad adjustments"));
    this.addAction(new RegularOrFrozenDataAction(this, "Simulate switching to Regular or Frozen data. Use F or R as a parameter to switch the whole table, or FF and RR for switching selected contracts only"));
    this.addAction(new ParentConidAction(this, "Simulate Parent Conid attribute (example: 8314, -1 to remove, 0 to clear)"));
    this.addAction(new ScannerRegularOrFrozenAction(this, "Simulate switching scanner to FROZEN (F) or REGULAR (R) market data. Use F or R as a parameter, also you can add some conids (example: 'F,8341,12129')"));
    this.addAction(new AutoHideMessageAction(this, "Show Auto Hide Message"));
    this.addAction(new SplashImagesUrlAction(this, "Set URL for splash images"));
    this.addAction(new EsFutSizeOpAction(this, "Enable SizeOp modify dialog for ES FUT trade"));
    this.addAction(new DeepDataPermissionAction(this, "Simulate obtaining deep data permission"));
    this.addAction(new BulletinAction(this, "simulate bulletin"));
    this.addAction(new ToggleMuniExchangeAction(this, "Toggle TomsBond MUNI Exchange"));
    this.addAction(new SlowShutdownAction(this, "Slowdown Shutdown process"));
    this.addAction(new MultiplePopupsAction(this, "Simulate multiple pop-ups"));
    this.addAction(new FutureRolloverAction(this, "Make ES FUT and IBM EFP contract expiring this month (Future Rollover)"));
    this.addAction(new DmmGuidelineTickAction(this, "Simulate DMM Guideline/Sequence Tick"));
    this.addAction(new ImbalanceTickAction(this, "Simulate Imbalance Tick"));
    this.addAction(new DmmLastViolationAction(this, "Simulate Last with violation for DMM (ts=current time)"));
    this.addAction(new ComparableBondsDelayAction(this, "Simulate delay for response on ComparableBondsReq"));
    this.addAction(new FeaturePermissionAction(this, "Update feature permission (WSH, MOODY, REUTFUND, REUTNEWS). Examples: WSH:100, -MOODY, REUTFUND"));
    this.addAction(new ScannerParamsAccessModsAction(this, "Simulate scanner param update with access mods"));
    this.addAction(new MdSubscriptionPageAction(this, "Open SSO MD subscription page:"));
    this.addAction(new DelayedToRegularAction(this, "Simulate switching from delayed to regular"));
    this.addAction(new NoDataToRegularAction(this, "Simulate switching from no data to regular"));
    this.addAction(new DelayedRejectAction(this, "Simulate reject (delayed)"));
    this.addAction(new CancelForcedDelayedAction(this, "Cancel forced delayed subscription"));
    this.addAction(new FrozenTopDataAction(this, "Simulate Frozen Top Market Data"));
    this.addAction(new PortfolioHedgeAction(this, "portfolio hedge simulation"));
    this.addAction(new NegativeLastPushAction(this, "-1 last and 0 last size push"));
    this.addAction(new Bz20333DataAction(this, "Simulate Data for BZ 20333"));
    this.addAction(new OatsDefaultsAction(this, "Simulate OATS defaults for BZ 20225"));
    this.addAction(new ProfileBlotterOrderAction(this, "simulate profile blotter order"));
    this.addAction(new GroupBlotterOrderAction(this, "simulate group blotter order"));
    this.addAction(new PlaybackFileAction(this, "Playback parameterized file"));
    this.addAction(new PlaybackLineAction(this, "Playback line"));
    this.addAction(new SlbMarketDataPushAction(this, "slb market data push"));
    this.addAction(new NegativeSlbLotsAction(this, "Simulate negative SLB lots"));
    this.addAction(new CancelAllRfqsAction(this, "cancel all RFQs"));
    this.addAction(new TopDataQuotesAction(this, "Simulate Top Data Quotes"));
    this.addAction(new DelayedTopDataQuotesAction(this, "Simulate Top Data Quotes - Delayed by 5 s"));
    this.addAction(new ClearTopDataAction(this, "Clear Top Data"));
    this.addAction(new DelayedClearTopDataAction(this, "Clear Top Data - Delayed by 5 s"));
    this.addAction(new GenericTopDataQuotesAction(this, "Simulate Generic Top Data Quotes"));
    this.addAction(new MiscDataAction(this, "Simulate Misc Data"));
    this.addAction(new MiscDataWithYieldAction(this, "Simulate Misc Data With Yield"));
    this.addAction(new DumpSearchDictionaryAction(this, "Dump Search dictionary"));
    this.addAction(new HaltResumeAction(this, "Simulate Halt/Resume Trading"));
    this.addAction(new LoadScanParamsAction(this, "Load custom scanner parameters xml"));
    this.addAction(new IsNasdaqAction(this, "Is NASDAQ EC"));
    this.addAction(new S3EnabledAction(this, "Simulate Amazon S3 Enabled"));
    this.addAction(new BondRfqTickAction(this, "Simulate Bond RFQ Generic Tick"));
    this.addAction(new EventsCalendarTickAction(this, "Simulate Events Calendar Generic Tick"));
    this.addAction(new RfqDealerResponseAction(this, "Simulate RFQ Dealer Response"));
    this.addAction(new CttWithinTomsAndNbboAction(this, "Simulate CTT OrderSize <= TOMSSize and OrderSize <= NBBOSize: case 1"));
    this.addAction(new CttOverTomsAction(this, "Simulate CTT OrderSize > TOMSSize and OrderSize <= NBBOSize: case 2"));
    this.addAction(new CttOverNbboAction(this, "Simulate CTT OrderSize > NBBOSize: case 3"));
    this.addAction(new CttOverTomsNoNbboAction(this, "Simulate CTT OrderSize > TOMSSize and there is no NBBOSize: case 3.5"));
    this.addAction(new BadDeepDataAction(this, "Simulate bad deep data"));
    this.addAction(new DeepDataAction(this, "Simulate deep data"));
    this.addAction(new DumpLayoutsAction(this, "Dump layouts collection"));
    this.addAction(new SpecialDividendAction(this, "Simulate special dividend"));
    this.addAction(new ComplexDeskRoutesAction(this, "Simulate complex desk routes"));
    this.addAction(new NoMdPermissionsAction(this, "Simulate 'no MD permissions'. In parameters type for instance:DELL;STK;NASDAQ or DELL;FUT;NASDAQ or DELL;FIXED"));
    this.addAction(new NoComboMdPermissionsAction(this, "Simulate 'no MD permissions for COMBOs'. In parameters type for instance: IBEFP or ONE or IBEFP;ONE;CBOE"));
    this.addAction(new DeskRouteUpdatesAction(this, "DeskRouteUpdates generator"));
    this.addAction(new LastUsedDialogAction(this, "Display Last Used Dialog"));
    this.addAction(new NewFeaturesDialogAction(this, "Display New Features Dialog"));
    this.addAction(new FakeGroupAccountAction(this, "simulate fake group account addition"));
    this.addAction(new SlbBlinkAction(this, "Push SLB blink"));
    this.addAction(new ToggleAmericaAction(this, "Toggle America"));
    this.addAction(new QueryFundamentalsAction(this, "Query Fundamentals"));
    this.addAction(new DvpInstructionsAction(this, "populate dvp instructions"));
    this.addAction(new SimulationMgr$79(this, "Simulate scanner refresh/order"));
    this.addAction(new FindContractByConidAction(this, "Find EC by conid"));
    this.addAction(new DdeRequestAction(this, "DDE request(bz 22272)"));
    this.addAction(new WarrantIvRatioColumnAction(this, "IB warrant Comp. IV Ratio column(dp 10516)"));
    this.addAction(new PrintMenuNamesAction(this, "Print Menu Name Map"));
    this.addAction(new MessUpExchangeGroupsAction(this, "Mess up the exchange groups - select combo with allowed Soft Dollars"));
    this.addAction(new TimeAndSalesBidAskAction(this, "Simulate ask/bid for selected contract in Time&Sales table"));
    this.addAction(new RepeatedTimeAndSalesBidAskAction(this, "Simulate multiple ask/bid for selected contract in Time&Sales table"));
    if (PrivateHotkeyAction.instanceCount != 0) {
      LaunchFlags.flag = !LaunchFlags.flag;
    }
  }

  /**
   * Pushes fixed bid, ask and size values, each wrapped as a TickValue whose first argument is 1.
   * The null check applies only when instanceCount is zero, and createTopRequest needs a non-null
   * contract.
   */
  public static void sendMarketDataPush(final ContractDetails contractDetails) {
    if (PrivateHotkeyAction.instanceCount == 0 && contractDetails == null) {
      return;
    }
    final TopMarketData request = createTopRequest(contractDetails);
    request.setBid(new TickValue(1, 100000));
    request.setAsk(new TickValue(1, 120000));
    request.setBidSize(new TickValue(1, 500));
    request.setAskSize(new TickValue(1, 300));
    getApi().getMarketDataDispatcher().push(request);
  }

  /**
   * Expects four semicolon-separated integers in the order bid, ask, bid size, ask size. For
   * example, "100;120;5;3" pushes bid 100, ask 120, bid size 5 and ask size 3. A null contract
   * returns false. A wrong part count also returns false when instanceCount is zero. Null params
   * and non-numeric parts throw, are logged, and the method returns false.
   */
  public static boolean sendMarketDataPushFromParams(final ContractDetails contractDetails, final String params) {
    try {
      if (contractDetails == null) {
        return false;
      }

      final String[] parts = params.split(";");
      if (PrivateHotkeyAction.instanceCount == 0 && parts.length != 4) {
        return false;
      }

      final int bidValue = Integer.parseInt(parts[0]);
      final int askValue = Integer.parseInt(parts[1]);
      final int bidSizeValue = Integer.parseInt(parts[2]);
      final int askSizeValue = Integer.parseInt(parts[3]);

      final TopMarketData request = createTopRequest(contractDetails);
      request.setBid(new TickValue(1, bidValue));
      request.setAsk(new TickValue(1, askValue));
      request.setBidSize(new TickValue(1, bidSizeValue));
      request.setAskSize(new TickValue(1, askSizeValue));
      getApi().getMarketDataDispatcher().push(request);
      return true;
    } catch (final Exception e) {
      AppUtil.logException(e);
      return false;
    }
  }

  /**
   * Sets the contract's own price format to a 0.01 minimum tick before building the request, so
   * the format passed to pushWithFormat matches the request's tick. Unlike the other helpers, this
   * changes state kept on the contract, and it builds its request directly instead of through
   * createTopRequest.
   */
  public static void simulateTopQuote(final ContractDetails contractDetails) {
    if (PrivateHotkeyAction.instanceCount == 0 && contractDetails == null) {
      return;
    }
    if (PrivateHotkeyAction.instanceCount == 0 && !contractDetails.isValid()) {
      return;
    }
    contractDetails.getMarketData().getPriceFormat().setMinTick(0.01);
    final TopMarketData request = new TopMarketData(contractDetails, 0.01, MarketDataType.TOP);
    request.setBid(new TickValue(1, 155));
    request.setAsk(new TickValue(1, 150));
    request.setBidSize(new TickValue(1, 500));
    request.setAskSize(new TickValue(1, 300));
    getApi().getMarketDataDispatcher().pushWithFormat(contractDetails, request, contractDetails.getMarketData().getPriceFormat());
  }

  /**
   * Sets only the two sizes to zero. Bid and ask prices are not set on this request.
   */
  public static void clearTopData(final ContractDetails contractDetails) {
    if (PrivateHotkeyAction.instanceCount == 0 && contractDetails == null) {
      return;
    }
    final TopMarketData request = createTopRequest(contractDetails);
    request.setBidSize(new TickValue(1, 0));
    request.setAskSize(new TickValue(1, 0));
    getApi().getMarketDataDispatcher().push(request);
  }

  /**
   * Takes the minimum tick from the contract's tick info, so a null contract throws here.
   */
  public static TopMarketData createTopRequest(final ContractDetails contractDetails) {
    return new TopMarketData(contractDetails, contractDetails.getTickInfo().getMinTick(), MarketDataType.TOP);
  }

  /**
   * When instanceCount is zero, an empty name or a missing file ends in a warning and false. A
   * read or parse failure is logged and also returns false. Success logs the file text and hands
   * it to the scanner manager as one string.
   */
  public static boolean loadScanParamsFile(final String fileName) {
    String message;
    if (PrivateHotkeyAction.instanceCount == 0 && !AppUtil.isNotEmpty(fileName)) {
      message = "Please specify file name as parameter";
    } else {
      final File file = new File(fileName.trim());
      // A break from this labelled block skips the read and falls through to the shared "does not
      // exist" message below.
      readFile:
      {
        if (PrivateHotkeyAction.instanceCount == 0 && !file.exists()) {
          break readFile;
        }
        try {
          final FileReader fileReader = new FileReader(file);
          // The buffer is sized from file.length(), so a single read can fill it whole, and offset
          // records how many chars have actually arrived.
          final char[] buffer = new char[(int) file.length()];
          int offset = 0;
          do {
            final int count = fileReader.read(buffer, offset, buffer.length - offset);
            // When instanceCount is zero, the loop stops when read returns 0 or -1. Once the
            // buffer is full, the requested length is 0 and read returns 0, which ends the loop.
            if (PrivateHotkeyAction.instanceCount != 0 || count <= 0) {
              break;
            }
            offset += count;
          } while (PrivateHotkeyAction.instanceCount == 0);
          fileReader.close();
          // Only the first offset chars are used, so any unfilled tail of the buffer never reaches
          // the scanner manager.
          final String xml = new String(buffer, 0, offset);
          AppUtil.log("SIMULATE SCAN PARAMS: [" + xml + "]");
          getApi().getScannerManager().loadParams(xml);
          return true;
        } catch (final Exception e) {
          AppUtil.logException(e);
          if (PrivateHotkeyAction.instanceCount == 0) {
            return false;
          }
        }
      }
      // Reached only through the labelled break.
      message = "File:" + fileName + " does not exist";
    }
    AppUtil.warning(message);
    return false;
  }

  /**
   * Splits on commas and semicolons, so "DELL;STK;NASDAQ" gives symbol DELL, type STK and exchange
   * NASDAQ. When instanceCount is zero, a missing symbol or type becomes null and a missing
   * exchange becomes empty. The exchange may be left out only when SecType.lookup finds a type
   * that reports it as optional, as in "DELL;FIXED". Anything else missing gives a warning.
   * Otherwise the symbol lookup reports to MdPermissionCallback, which carries the type and
   * exchange.
   */
  protected void simulateNoDataPermissions(final String params) {
    final StringTokenizer stringTokenizer = new StringTokenizer(params, ",;");
    final String symbol = (PrivateHotkeyAction.instanceCount == 0 && !stringTokenizer.hasMoreTokens()) ? null : stringTokenizer.nextToken();
    final String secType = (PrivateHotkeyAction.instanceCount == 0 && !stringTokenizer.hasMoreTokens()) ? null : stringTokenizer.nextToken();
    final String exchange = (PrivateHotkeyAction.instanceCount == 0 && !stringTokenizer.hasMoreTokens()) ? "" : stringTokenizer.nextToken();
    boolean exchangeOptional = false;
    if (AppUtil.isEmpty(exchange)) {
      final SecType type = SecType.lookup(secType);
      exchangeOptional = type != null && type.isExchangeOptional();
    }
    if (AppUtil.isEmpty(symbol) || AppUtil.isEmpty(secType) || (!exchangeOptional && AppUtil.isEmpty(exchange))) {
      AppUtil.warning("Simulation of 'No data MD permissions' failed: symbol, type or exchange is undefined.");
      return;
    }
    getApi().getContractLookup().lookup(symbol, new MdPermissionCallback(this, secType, exchange));
  }

  /**
   * Takes semicolon-separated exchange names, for example "IBEFP;ONE;CBOE", and trims each one
   * before lookup. When instanceCount is zero, an unknown name gives a warning and is skipped.
   * Each exchange that is found has both its market data and combo permission strings set to
   * empty.
   */
  protected void simulateNoComboPermissions(final String params) {
    final String[] exchangeNames = AppUtil.split(AppUtil.nullToEmpty(params).trim(), ";");
    if (PrivateHotkeyAction.instanceCount == 0 && exchangeNames.length == 0) {
      AppUtil.warning("Simulation of 'No MD permissions for COMBOS' failed: exchange(s) is undefined ");
      return;
    }
    for (final String name : exchangeNames) {
      final Exchange exchange = AppUtil.isNotEmpty(name) ? getApi().getExchangeRegistry().find(name.trim()) : null;
      if (PrivateHotkeyAction.instanceCount == 0) {
        if (exchange == null) {
          AppUtil.warning("Simulation of 'No MD permissions for COMBOS' failed: exchange '" + name + "' is undefined or wrong.");
          if (PrivateHotkeyAction.instanceCount == 0) {
            continue;
          }
        }
        exchange.setMarketDataPermission("");
      }
      exchange.setComboPermission("");
      if (PrivateHotkeyAction.instanceCount != 0) {
        return;
      }
    }
  }

  /**
   * Walks the exchange tree depth first. A node gets permission types "secType;" when it supports
   * that type or its own type is exchange-optional. It descends into an exchange node only when
   * the node's name matches the exchange argument, ignoring case, and it always descends into
   * exchange-optional nodes. With instanceCount at zero, every node at each level is visited.
   */
  private static void applyPermissions(final ExchangeNode[] nodes, final String secType, final String exchange) {
    for (final ExchangeNode node : nodes) {
      if (PrivateHotkeyAction.instanceCount != 0 || node.supports(SecType.lookup(secType)) || node.getSecType().isExchangeOptional()) {
        node.setPermissionTypes(secType + ";");
      }
      if (PrivateHotkeyAction.instanceCount != 0 || (node.isExchange() && (PrivateHotkeyAction.instanceCount != 0 || node.getName().equalsIgnoreCase(exchange)))) {
        applyPermissions(node.getChildren().toArray(), secType, exchange);
      }
      else if (node.getSecType().isExchangeOptional()) {
          applyPermissions(node.getChildren().toArray(), secType, exchange);
      }
      if (PrivateHotkeyAction.instanceCount != 0) {
        break;
      }
    }
  }

  /**
   * Post-increment: the first call returns 3 and leaves batchSize at 4.
   */
  static int incrementBatchSize(final SimulationMgr mgr) {
    return mgr.batchSize++;
  }

  /**
   * Post-increment: the first call returns 60 and leaves timeoutSeconds at 61.
   */
  static int incrementTimeoutSeconds(final SimulationMgr mgr) {
    return mgr.timeoutSeconds++;
  }

  /**
   * Post-increment: the first call returns 15748 and leaves port at 15749.
   */
  static int incrementPort(final SimulationMgr mgr) {
    return mgr.port++;
  }

  /**
   * Package-level entry point to the private recursive walk, which has no other caller in this
   * class.
   */
  static void applyPermissionsTo(final ExchangeNode[] nodes, final String secType, final String exchange) {
    applyPermissions(nodes, secType, exchange);
  }

  /**
   * These static accessors give the action classes access to private state.
   */
  static Component getComponent(final SimulationMgr mgr) {
    // Null until showDialog has run once.
    return mgr.component;
  }

  /**
   * Replaces the instance that showDialog reuses and returns it. Passing null makes the next
   * showDialog create a new ActionDialog.
   */
  static ActionDialog setDialog(final SimulationMgr mgr, final ActionDialog dialog) {
    return mgr.dialog = dialog;
  }

  /**
   * Returns the live list, not a copy, so changes made by callers alter what this manager holds.
   */
  static List getActions(final SimulationMgr mgr) {
    return mgr.actions;
  }
}
