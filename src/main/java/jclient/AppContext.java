/*
 * Holds the program's services as fields of one eagerly created instance and exposes them through
 * getters; several getters are aliases for the same object. Most feature flags and account values
 * are read from Settings by key on every call, not cached. Construction has side effects: it asks
 * the permission server for the account's permissions and starts a one-minute Swing timer. The
 * remaining methods send top-of-book updates, FIX messages and contract changes to the objects
 * that apply them.
 */
package jclient;

import java.awt.Font;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import jalrotor.def.AccountSpec;
import jsetting.Settings;
import pelbetec.HotkeyMgr;
import trader.common.FontUtil;

/** The one application context: settings, session, account, fonts, contracts and the services of the program. */
public class AppContext {
    /**
     * Created when the class initializes. The instance fields below are set in textual order, so a
     * field may use only those declared above it, as contracts uses contractServer.
     */
    private static final AppContext INSTANCE = new AppContext();
    /** Left false: the normal path. */
    public static boolean altFlow;
    private final Settings settings = new Settings();
    private final Session session = new Session();
    private final HotkeyMgr hotkeyMgr = new HotkeyMgr();
    private final ContractDetailsServer contractServer = new ContractDetailsServer();
    private final ContractRegistry contracts = new ContractRegistry(contractServer);

    public static AppContext getInstance() { return INSTANCE; }
    public static AppContext instance() { return INSTANCE; }

    /** The first frame the program opened (its main window), or null before it opens. */
    public static Frame getMainFrame() {
        // Null when no frame exists yet; otherwise index zero is taken.
        Frame[] frames = Frame.getFrames();
        return frames.length > 0 ? frames[0] : null;
    }

    /**
     * Static so that callers without the instance can use it; the flag is read on each call.
     */
    public static boolean isTradeLoggingEnabled() { return INSTANCE.settings.is("tradeLogging"); }

    public Settings getSettings() { return settings; }
    public Session getSession() { return session; }
    /**
     * The constant comes first, so a null session setting yields false rather than throwing.
     */
    public boolean isDefaultSession() { return "default".equals(settings.get("session")); }
    public boolean isQuietMode() { return settings.is("quietMode"); }

    /**
     * Read fresh from settings on each call. getAccountId and getAccountSpec derive from it, so a
     * changed setting shows up in all three.
     */
    public String getAccountCode() { return settings.get("account"); }
    public String getAccountId() { return getAccountCode(); }
    public String getAccountAlias() { return settings.get("accountAlias"); }
    public AccountSpec getAccountSpec() { return new AccountSpec(getAccountCode()); }
    /**
     * Splits on commas without trimming, so "A, B" gives "A" and " B". An empty setting gives one
     * empty entry, which isMultiAccount counts as a single account.
     */
    public List<String> getAccounts() { return Arrays.asList(settings.get("accounts").split(",")); }
    public boolean isMultiAccount() { return getAccounts().size() > 1; }
    public boolean isAdvisor() { return settings.is("advisor"); }

    /**
     * Every font getter returns this base font, parsed anew from the font setting on each call.
     */
    public Font getBaseFont() { return FontUtil.toFont(settings.get("font")); }
    public Font getFont() { return getBaseFont(); }
    public Font getTableFont() { return getBaseFont(); }
    public Font getFontSettings() { return getBaseFont(); }

    public HotkeyMgr getHotkeyMgr() { return hotkeyMgr; }
    public HotkeyMgr getHotkeyManager() { return hotkeyMgr; }
    public ContractRegistry getContractRegistry() { return contracts; }
    public ContractRegistry getContracts() { return contracts; }
    /** The contract-details server the registry asks. */
    public ContractDetailsServer getContractServer() { return contractServer; }

    public boolean isLiteVersion() { return settings.is("liteVersion"); }
    public boolean supportsSolicitation() { return settings.is("solicitation"); }
    public boolean isAlgoTraderEnabled() { return settings.is("algoTrader"); }
    public boolean isBlotterEnabled() { return settings.is("blotter"); }
    public boolean isGreekPortfolioEnabled() { return settings.is("greekPortfolio"); }
    public boolean isTransmitEnabled() { return settings.is("transmit"); }
    public boolean isPositionsEnabled() { return settings.is("positions"); }
    public boolean isNeutralComboEnabled() { return settings.is("neutralCombo"); }
    public boolean canSetOpeningPosition() { return settings.is("openingPosition"); }
    public boolean isRemoteOpenTrades() { return settings.is("remoteOpenTrades"); }
    public boolean isVerbose() { return settings.is("verbose"); }
    public boolean isParentTrackingEnabled() { return settings.is("parentTracking"); }

    /** The signed-in user's session. */
    public class Session {
        /**
         * Session is an inner class, so this reads the enclosing context's settings.
         */
        public String getUserName() { return settings.get("user"); }
    }

    private final Config config = new Config();
    private final ContractSelection contractSelection = new ContractSelection();
    /**
     * Null until setCurrentPage is called; no other code in this class sets it.
     */
    private TradingPage currentPage;

    public Config getConfig() { return config; }
    public ContractSelection getContractSelection() { return contractSelection; }
    /** The page the main window shows. */
    public TradingPage getCurrentPage() { return currentPage; }
    public void setCurrentPage(TradingPage page) { currentPage = page; }

    private final MarketDataDispatcher marketDataDispatcher = new MarketDataDispatcher();

    public MarketDataDispatcher getMarketDataDispatcher() { return marketDataDispatcher; }

    private final MenuServices menuServices = new MenuServices(this);
    private final Analytics analytics = new Analytics();
    /**
     * Asks the permission server during construction, using the account code the settings hold at
     * that moment.
     */
    private final OrderSettings orderSettings = new OrderSettings(new TradingPermissions(new PermissionServer().request(getAccountCode())));

    public Features getFeatures() { return new Features(settings); }
    /**
     * The permissions live in the order settings, so when update replaces them, both this getter
     * and getPermissions return the new ones.
     */
    public TradingPermissions getTradingPermissions() { return orderSettings.getTransmitRules(); }
    public OrderSettings getOrderSettings() { return orderSettings; }
    public Analytics getAnalytics() { return analytics; }
    public Analytics getAnalyticsModel() { return analytics; }
    /** The one menu populator, for the menu services and the plugins alike. */
    public MenuServices getMenuServices() { return menuServices; }
    public MenuServices getPlugins() { return menuServices; }
    /**
     * Fires every 60000 ms on the Swing event thread and each time runs a new LockedEngineRunner
     * for this context.
     */
    private final javax.swing.Timer updater = new javax.swing.Timer(60000, e -> new LockedEngineRunner(this).run());
    { updater.start(); }

    /** Asks the permission server again for the account's permissions (every minute, under the application lock). */
    public void update() { orderSettings.setTransmitRules(new TradingPermissions(new PermissionServer().request(getAccountCode()))); }

    private final solleza.update.FiveSecondRouter routing = new solleza.update.FiveSecondRouter();

    /** The five-second bar routing service. */
    public solleza.update.FiveSecondRouter getRouting() { return routing; }

    private final talrenex.TradeCache tradeCache = new talrenex.TradeCache();
    private final talrenex.TradeTracker tradeTracker = new talrenex.TradeTracker();
    private final talrenex.Positions positions = new talrenex.Positions();
    private final trader.cm.Client gateway = new trader.cm.Client();
    /**
     * Built on the gateway client created just above.
     */
    private final jalrotor.models.ModelManager modelManager = new jalrotor.models.ModelManager(gateway);
    public talrenex.TradeCache getTradeCache() { return tradeCache; }
    public talrenex.TradeTracker getTradeTracker() { return tradeTracker; }
    public talrenex.Positions getPositions() { return positions; }
    /** Published contract states go to the position store, which tells its listeners. */
    public talrenex.Positions getStateUpdater() { return positions; }
    public trader.cm.Client getGateway() { return gateway; }
    /** The gateway lists the accounts the user can act for. */
    public trader.cm.Client getAccountList() { return gateway; }
    public jalrotor.models.ModelManager getModelManager() { return modelManager; }
    private final feature.selector.Selectors selectors = new feature.selector.Selectors();
    private final Workspace workspace = new Workspace();
    public feature.selector.Selectors getSelectors() { return selectors; }
    public Workspace getWorkspace() { return workspace; }
    /**
     * Built on the same positions store that getPositions, getStateUpdater and getExecutions
     * return.
     */
    private final talrenex.OrderServer orderServer = new talrenex.OrderServer(positions);
    public talrenex.OrderServer getOrderServer() { return orderServer; }

    /** The request server of market-data requests and history queries, as the settings name it. */
    public java.net.InetSocketAddress getRequestServer() {
        // Built anew on each call from the host and port settings; a port that is not a number
        // throws NumberFormatException.
        return new java.net.InetSocketAddress(settings.get("requestHost"), Integer.parseInt(settings.get("requestPort")));
    }

    public TradingPermissions getPermissions() { return getTradingPermissions(); }
    public boolean isPositionTrackingAllowed() { return isPositionsEnabled(); }
    private final feature.FeatureManager featureManager = new feature.FeatureManager();
    public feature.FeatureManager getFeatureManager() { return featureManager; }

    private final feature.timezone.TimeZoneRegistry timeZoneRegistry = new feature.timezone.TimeZoneRegistry();
    private final feature.configure.Configurator configurator = new feature.configure.Configurator();
    /**
     * Each name's list is copy-on-write, so listeners can be added while another thread iterates
     * over it.
     */
    private final java.util.Map<String, java.util.List<trader.configuration.Configurable>> configListeners = new java.util.concurrent.ConcurrentHashMap<>();
    private jhmds.settings.TimeSalesConfig timeSalesConfig;
    private final trader.common.WindowRegistry windowRegistry = new trader.common.WindowRegistry();

    public feature.timezone.TimeZoneRegistry getTimeZoneRegistry() { return timeZoneRegistry; }
    public feature.configure.Configurator getConfigurator() { return configurator; }
    public trader.common.WindowRegistry getWindowRegistry() { return windowRegistry; }
    /** The views following the named configuration. */
    public void addConfigListener(String name, trader.configuration.Configurable c) { configListeners.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(c); }
    public void removeConfigListener(String name, trader.configuration.Configurable c) { configListeners.getOrDefault(name, java.util.List.of()).remove(c); }

    /** The Time & Sales settings, with their settings page. */
    public synchronized jhmds.settings.TimeSalesConfig getTimeSalesConfig() {
        // Created once, lazily, under the instance lock. The first call also registers the
        // settings page with the configurator; later calls return the same config without
        // registering again.
        if (timeSalesConfig == null) {
            timeSalesConfig = new jhmds.settings.TimeSalesConfig(settings);
            configurator.addPlugin(timeSalesConfig.getName(), new feature.configure.plugins.generic.GenericPlugin("Time-Sales", timeSalesConfig.getChangeSupport(), timeSalesConfig::createEditor));
        }
        return timeSalesConfig;
    }

    /**
     * The lookup and the exchange registry use the same contract-details server as the contract
     * registry.
     */
    private final jfix.ContractLookup contractLookup = new jfix.ContractLookup(contractServer);
    private final jfix.ExchangeRegistry exchangeRegistry = new jfix.ExchangeRegistry(contractServer);
    private final jfix.FixProcessor fixProcessor = new jfix.FixProcessor();
    private final scanner.ScannerManager scannerManager = new scanner.ScannerManager();
    private final trader.order.proc.OrderProcessor orderProcessor = new trader.order.proc.OrderProcessor();

    public ContractSelection getContextTracker() { return getContractSelection(); }
    /**
     * Like getContractUpdater, this returns the context itself.
     */
    public AppContext getServices() { return this; }
    public talrenex.Positions getExecutions() { return positions; }
    public AppContext getContractUpdater() { return this; }
    public jfix.ContractLookup getContractLookup() { return contractLookup; }
    public jfix.ExchangeRegistry getExchangeRegistry() { return exchangeRegistry; }
    public jfix.FixProcessor getFixProcessor() { return fixProcessor; }
    public scanner.ScannerManager getScannerManager() { return scannerManager; }
    public trader.order.proc.OrderProcessor getOrderProcessor() { return orderProcessor; }
    public Frame getMainWindow() { return getMainFrame(); }

    /** Sent FIX text is processed here, as the server would echo it. */
    public void send(jfix.FixMessage message) { fixProcessor.process(message); }

    /**
     * Hands the update to the entry of the contract that the request carries.
     */
    public void publish(jccp.TopRequest request) { request.getContract().getEntry().update(request); }

    /** Tells the contract's views it changed; a forced refresh restarts its market data first. */
    public void update(ContractDetails cd, boolean forceRefresh) {
        // Unsubscribing and then subscribing restarts the entry's market data; commit runs in both
        // cases.
        if (forceRefresh) {
            cd.getEntry().unsubscribe();
            cd.getEntry().subscribe();
        }
        cd.getEntry().commit();
    }
}
