/*
 * Builds and maintains the data behind one chart: for each graph in a TwsChartSettings it creates
 * bar, bid/ask, midpoint, line-source or line series, combo-leg calculators, indicators and their
 * update observers, and files them in the ChartState maps under their series keys. reload resets
 * the step, bar size and time bookkeeping, then rebuild walks every graph key through addGraph,
 * which dispatches on bar size and data source. Query callbacks such as onBarTime, onQueryRange,
 * onCloseTime, onStartTime, onSeriesUpdate and onEndOfQuery widen the min and max time fields and
 * queue indicator and combo-leg keys for calculatePendingIndicators. They also notify the chart
 * listener. The min and max times later drive needsMoreData, getMinTime and getMaxTime. In live
 * mode the primary bar series, the update wrapper and the UpdateRouter replace the main line
 * collection, so most getters branch on liveMode. The paths described below are those taken when
 * debugLevel is 0.
 */
package solleza;

import com.ib.support.indicator.BarInput;
import com.ib.support.indicator.CalculationCallback;
import com.ib.support.indicator.IndicatorInstance;
import com.ib.support.indicator.LengthCallback;
import com.ib.support.indicator.LineInput;
import com.ib.support.indicator.OutputInfo;
import com.ib.support.indicator.SeriesStyle;

import solleza.calculators.BarAdapter;
import solleza.calculators.ComboBarCalculator;
import solleza.calculators.ComboBarLeg;
import solleza.calculators.ComboLineCalculator;
import solleza.calculators.ComboLineLeg;
import solleza.calculators.FlowCalculator;
import solleza.calculators.IndicatorInput;
import solleza.calculators.LineAdapter;
import solleza.calculators.PriceCalculator;
import solleza.data.BarSeriesCollection;
import solleza.data.ComboLegData;
import solleza.data.HighLowDataSeries;
import solleza.data.HighLowDataSeriesBidAsk;
import solleza.data.QueryRequest;
import solleza.data.SeriesUpdate;
import solleza.freechartbridge.ChartSeries;
import solleza.freechartbridge.FreeChartBridge;
import solleza.freechartbridge.SeriesCollection;
import solleza.freechartbridge.SeriesRendererProvider;
import solleza.indicator.IndicatorDefinition;
import solleza.indicator.IndicatorDescriptor;
import solleza.indicator.IndicatorInfo;
import solleza.misc.OverlayCollection;
import solleza.misc.OverlayDescriptor;
import solleza.misc.TimeSeriesData;
import solleza.settings.BarSize;
import solleza.settings.BarSizes;
import solleza.settings.DataSource;
import solleza.settings.DataSources;
import solleza.twsdata.DataWindowHandler;
import solleza.update.BarUpdateListener;
import solleza.update.BarUpdater;
import solleza.update.ComboBarUpdater;
import solleza.update.ComboLineUpdater;
import solleza.update.FiveSecondBarUpdater;
import solleza.update.FiveSecondRouter;
import solleza.update.IndicatorUpdater;
import solleza.update.StoppableObserver;
import solleza.update.UpdateObserver;
import solleza.update.UpdateRouter;
import solleza.xml.AdjustedEvent;
import solleza.xml.QueryError;
import solleza.xml.ResultProcessor;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.ContractEntry;

import jcomb.ComboLeg;

import jextend.ExtensionManager;
import jextend.Extensions;
import jextend.ExternalChartListener;

import jfix.SecurityType;

import jhmds.settings.ChartWindowConfig;

import jsetting.chart.BarReplacementData;
import jsetting.chart.BarReplacementMap;
import jsetting.chart.CommonChartQueryKey;
import jsetting.chart.CompositeChartContractData;
import jsetting.chart.GraphKey;
import jsetting.chart.ListOfChartContractData;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;
import jsetting.chart.TwsRemovedDataMap;

import jutils.AppUtil;
import jutils.BarUpdateSeries;
import jutils.CalculationTask;
import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.Futures;
import jutils.TimeUtil;

import twslaunch.jutils.RuntimeFlags;
import twslaunch.trader.common.HistoricalDataManager;

public class HmdsDataManager implements HistoricalDataManager {
	/**
	 * Symbol prefixes that make isTickContract report tick data; the static block adds the single
	 * entry "TICK-".
	 */
	private static final HashSet tickPrefixes = new HashSet<>();
	/**
	 * Values stored in listenerKind by the full constructor.
	 */
	public static final int LISTENER_EXTERNAL = 0;
	public static final int LISTENER_INTERNAL = 1;
	/**
	 * Step in seconds that snapshotTime starts from and returns to in resetState; addGraph only
	 * raises it from here, through Math.max.
	 */
	public static final long DEFAULT_STEP_SECONDS = 1L;
	public static final int PRICE_FIELD_COUNT = 4;
	/**
	 * Bar width in seconds used when a graph does not qualify for five-second updates; addGraph
	 * picks FIVE_SECOND_BAR_SECONDS instead when usesFiveSecondUpdates is true.
	 */
	public static final long DEFAULT_BAR_SECONDS = 1L;
	public static final long FIVE_SECOND_BAR_SECONDS = 5L;
	public static final boolean FIVE_SECOND_UPDATES_ENABLED = true;
	/**
	 * Returned by findReferenceSeries when no main series qualifies; every caller checks for it
	 * before indexing into the main collection.
	 */
	private static final int NO_SERIES = -1;
	private ChartWindowConfig chartWindowConfig;
	/**
	 * Taken from the host in the full constructor; receives query messages, errors, end-of-data
	 * and chart-change notices, and is handed to every updater built here.
	 */
	private ChartListener chartListener;
	/**
	 * Host passed to the full constructor; it supplies the chart listener and is given to the
	 * ColumnRegistry.
	 */
	private ChartHostBridge freeChartBridgeHolder;
	private FreeChartBridge freeChartBridge;
	private TwsChartSettings chartSettings;
	/**
	 * Column registry built last in the full constructor; hasPendingEvents reads its pending
	 * state, and graph additions, removals and indicator creation notify it.
	 */
	private ColumnRegistry updaterHub;
	/**
	 * Every StoppableObserver started through startObserver, kept so that stopUpdates can stop
	 * them all and removeUpdater can stop a single one.
	 */
	private final List observers;
	/**
	 * Next id to hand out; it starts at 1 in the static block and each constructor post-increments
	 * it, so the first manager gets 1 and the second gets 2.
	 */
	private static int instanceCounter;
	/**
	 * Passed to ChartState, series constructors, overlays, indicator creation and
	 * ExtensionManager.releaseInstance, so their per-chart state is tied to this manager.
	 */
	private final int instanceId;
	/**
	 * Notified by fireBarsLoaded at the end of each query and cleared on destroy; a HashSet, so
	 * duplicates collapse and order is not fixed.
	 */
	private final Set barListeners;
	/**
	 * Chooses between the main line collection (false) and the primary bar series with its update
	 * wrapper (true) in most getters here.
	 */
	private boolean liveMode;
	/**
	 * Set by addBidAskBarGraph; in live mode the time and count getters then read the bid/ask bars
	 * instead of the plain bars.
	 */
	private boolean bidAskActive;
	/**
	 * True after construction and false after resetState; only addTradesBarGraph raises it, and
	 * the other builders OR in false and leave it as it was.
	 */
	private boolean primaryFlagA;
	/**
	 * Cleared by resetState; set again by addLineSourceGraph and by a midpoint graph that is not a
	 * combo.
	 */
	private boolean primaryFlagB;
	/**
	 * Set by addIndicator and cleared by resetState; getDisplayStepSeconds rounds the step only
	 * while this is set and live mode is off.
	 */
	private boolean postProcessing;
	/**
	 * Width of one incoming bar in seconds, 1 or 5 as chosen in addGraph; pushed to the router
	 * together with snapshotTime.
	 */
	private long barSizeSeconds;
	/**
	 * Set by addGraphs and copied from liveMode by resetState.
	 */
	private boolean closeOnlyMode;
	/**
	 * Once-only guard for setApproxStep, cleared by resetState.
	 */
	private boolean approxStepSet;
	/**
	 * Chart step in seconds; addGraph raises it to the largest bar size seen since the last reset,
	 * and 86400 is the threshold for the daily checks.
	 */
	private long snapshotTime;
	/**
	 * 1 by default; becomes snapshotTime for trades bar graphs and for setPendingStep(true) in
	 * live mode, and is reset to 1 when a line graph gets a volume series.
	 */
	private long pendingTime;
	private int listenerKind;
	/**
	 * Long.MAX_VALUE until a bar updater or a restarted router records its start date.
	 */
	private long liveStartTime;
	/**
	 * minSourceTime and maxSourceTime span the bar times passed to onBarTime; the MAX and MIN
	 * sentinels mean no bar yet, which isBeforeClose, needsMoreData and isWithinRequestedRange
	 * test for.
	 */
	private long minSourceTime;
	/**
	 * minQueryStart and minQueryEnd keep the smallest query start and end passed to onQueryRange;
	 * Long.MAX_VALUE until the first call.
	 */
	private long minQueryStart;
	private long minQueryEnd;
	private long maxSourceTime;
	/**
	 * Latest close time from onCloseTime for any graph; isBeforeClose and getSessionLength read
	 * it.
	 */
	private long maxCloseTime;
	/**
	 * Latest close time reported for a primary key; isClosed compares it with the current time.
	 */
	private long lastCloseTime;
	/**
	 * Earliest start time reported for a primary key, used by getSessionLength.
	 */
	private long firstBarTime;
	/**
	 * Earliest start time reported for any key, used by needsMoreData.
	 */
	private long earliestTime;
	/**
	 * Set by markPrimaryData when a primary key has data; cleared by resetState.
	 */
	private boolean primaryDataLoaded;
	/**
	 * Set once under the instance lock by destroy; callbacks check it and return early.
	 */
	private boolean destroyed;
	private boolean tradesFlag;
	/**
	 * Holds the collections and key maps that the getters below read; left null by the
	 * one-argument constructor.
	 */
	private final ChartState chartState;
	/**
	 * Show ratios keyed by "symbol;data source name", rebuilt by computeShowRatios so series
	 * sharing a symbol and source reuse one ratio.
	 */
	private Map showRatioMap;
	/**
	 * Indicators created with deferral; createPendingIndicators initialises and registers them on
	 * the main graph's first update and then empties the list.
	 */
	private Vector indicatorInfos;
	/**
	 * Five-second bar updaters made by createBarUpdater; setupFiveSecondRouter tells them when a
	 * route is ready and clearFiveSecondUpdaters detaches them.
	 */
	private Set barUpdaters;
	/**
	 * One result processor per DataSource, made in registerLineGraph; onEndOfQuery finishes each
	 * one and clearProcessors cancels them.
	 */
	private Map resultProcessors;
	/**
	 * Indicator and combo-leg keys that received updates and still wait for
	 * calculatePendingIndicators.
	 */
	private Set pendingKeys;
	/**
	 * Holds the adjusted events; resetState and resetUpdates clear it.
	 */
	private SymbolTracker pendingState;
	// checked throughout the control flow; every branch taken when it is not 0 is unused
	public static int debugLevel;

	static {
		tickPrefixes.add("TICK-");
		instanceCounter = 1;
	}

	public int getInstanceId() {
		return this.instanceId;
	}

	public AppContext getTwsClient() {
		return AppContext.getInstance();
	}

	public ChartListener getChartListener() {
		return this.chartListener;
	}

	public TwsChartSettings getChartSettings() {
		return this.chartSettings;
	}

	public PriceCalculator getPriceCalculator() {
		return this.getChartState().getPriceCalculator();
	}

	public FlowCalculator getFlowCalculator() {
		return this.getChartState().getFlowCalculator();
	}

	public ColumnRegistry getUpdater() {
		return this.updaterHub;
	}

	/**
	 * Returns null when there is no chart state, so router users such as startBarUpdates and
	 * updateRouterIntervals return early instead of failing.
	 */
	private UpdateRouter getBarUpdateHub() {
		ChartState v1 = this.getChartState();
		if (debugLevel == 0) {
			if (v1 == null) {
				return null;
			}

			v1 = this.getChartState();
		}

		return v1.getUpdateRouter();
	}

	private UpdateObserver getUpdateWrapper() {
		return this.getChartState().getUpdateObserver();
	}

	public SymbolTracker getPendingState() {
		return this.pendingState;
	}

	public ArrayList getAdjustedEvents() {
		return this.pendingState.getAdjustedEvents();
	}

	protected FreeChartBridge getFreeChartBridge() {
		return this.freeChartBridge;
	}

	public long getChartTimeMillis() {
		return this.getChartSettings().getDuration().getMillis();
	}

	public boolean isLiveUpdate() {
		return this.liveMode;
	}

	public boolean isPostProcessing() {
		return this.postProcessing;
	}

	public boolean isExtendedHours() {
		return this.chartSettings.getPrimaryGraph().isExtendedHours();
	}

	/**
	 * True when the main collection holds at least one series.
	 */
	public boolean hasChartSeries() {
		int seriesCount = this.getMainSeries().getSeriesCount();
		if (debugLevel == 0) {
			seriesCount = seriesCount != 0 ? 1 : 0;
		}
		return (seriesCount & 1) != 0;
	}

	/**
	 * True when the overlay collection holds at least one entry.
	 */
	public boolean hasBidAskSeries() {
		int d1 = this.getOverlays().getCount();
		if (debugLevel == 0) {
			d1 = d1 != 0 ? 1 : 0;
		}
		return (d1 & 1) != 0;
	}

	public boolean isRealtime() {
		return this.getChartState().isRealtime();
	}

	public boolean isBidAskActive() {
		return this.bidAskActive;
	}

	public boolean isDataSettingEnabled() {
		return this.chartSettings.isDataSettingEnabled();
	}

	public boolean isPrimaryFlagA() {
		return this.primaryFlagA;
	}

	public boolean isPrimaryFlagB() {
		return this.primaryFlagB;
	}

	/**
	 * True while the column registry has pending work or deferred indicators wait; false when no
	 * registry exists. fireUpdate and refreshChart hold back while it is true.
	 */
	public boolean hasPendingEvents() {
		int i1 = debugLevel;
		ColumnRegistry x1 = this.getUpdater();
		if (i1 == 0) {
			if (x1 == null) {
				boolean z1 = false;
				return z1;
			}

			x1 = this.getUpdater();
		}

		boolean e1 = x1.hasPending();
		if (i1 != 0) {
			return e1;
		}
		if (e1) {
			e1 = true;
			return e1;
		}
		// Deferred indicators count as pending until createPendingIndicators empties the list.
		e1 = this.indicatorInfos.isEmpty();
		if (i1 != 0) {
			return e1;
		}
		if (!e1) {
			e1 = true;
			return e1;
		}
		e1 = false;
		return e1;
	}

	public long getSnapshotTime() {
		return this.snapshotTime;
	}

	public long getPendingTime() {
		return this.pendingTime;
	}

	public int getListenerKind() {
		return this.listenerKind;
	}

	public boolean isCloseOnlyMode() {
		return this.closeOnlyMode;
	}

	public long getBarSizeSeconds() {
		return this.barSizeSeconds;
	}

	public boolean isDestroyed() {
		return this.destroyed;
	}

	public ChartWindowConfig getChartWindowConfig() {
		return this.chartWindowConfig;
	}

	protected ChartState getChartState() {
		return this.chartState;
	}

	public SeriesCollection getMainSeries() {
		return this.getChartState().getMainSeries();
	}

	public SeriesCollection getLegSeries() {
		return this.getChartState().getLegSeries();
	}

	public SeriesCollection getVolumeSeries() {
		return this.getChartState().getVolumeSeries();
	}

	public OverlayCollection getOverlays() {
		return this.getChartState().getOverlays();
	}

	public BarSeriesCollection getBars() {
		return this.getChartState().getBars();
	}

	public BarSeriesCollection getBidAskBars() {
		return this.getChartState().getBidAskBars();
	}

	public BarSeriesCollection getLegBars() {
		return this.getChartState().getLegBars();
	}

	public Map getSettingsMap() {
		return this.getChartState().getGraphSettings();
	}

	public Map getSeriesByKey() {
		return this.getChartState().getDataSeries();
	}

	public Map getChartSeriesMap() {
		return this.getChartState().getChartSeries();
	}

	public Map getVolumeSeriesMap() {
		return this.getChartState().getVolumeSeriesMap();
	}

	public Map getLegChartSeries() {
		return this.getChartState().getLegChartSeries();
	}

	public Map getLegBarSeries() {
		return this.getChartState().getLegBarSeries();
	}

	public Map getIndicatorBars() {
		return this.getChartState().getIndicatorBars();
	}

	public Vector getLegKeys() {
		return this.getChartState().getLegKeys();
	}

	/**
	 * True when s1 is among the leg keys recorded for the first leg of a combo.
	 */
	public boolean isFirstLegKey(String s1) {
		return this.getLegKeys().contains(s1);
	}

	/**
	 * Returns liveStartTime, the router start date recorded when bar updates begin.
	 */
	public long getLiveStartTime() {
		return this.liveStartTime;
	}

	public long getMinSourceTime() {
		return this.minSourceTime;
	}

	public long getMaxSourceTime() {
		return this.maxSourceTime;
	}

	/**
	 * Returns minQueryStart from onQueryRange.
	 */
	public long getMinQueryStart() {
		return this.minQueryStart;
	}

	/**
	 * Returns minQueryEnd from onQueryRange.
	 */
	public long getMinQueryEnd() {
		return this.minQueryEnd;
	}

	public long getMaxCloseTime() {
		return this.maxCloseTime;
	}

	public long getEarliestTime() {
		return this.earliestTime;
	}

	public long getFirstBarTime() {
		return this.firstBarTime;
	}

	public boolean isPrimaryDataLoaded() {
		return this.primaryDataLoaded;
	}

	public long getLastCloseTime() {
		return this.lastCloseTime;
	}

	public boolean isStandaloneGraph(TwsGraphSettings settings) {
		return false;
	}

	public boolean isTradesFlag() {
		return this.tradesFlag;
	}

	public void setLiveUpdate(boolean u1) {
		this.liveMode = u1;
	}

	public void setCloseOnlyMode(boolean z1) {
		this.closeOnlyMode = z1;
	}

	public void setTradesFlag(boolean z1) {
		this.tradesFlag = z1;
	}

	/**
	 * Stores the settings and migrates them only when their version is 0; null is stored without
	 * further work.
	 */
	public void setChartSettings(TwsChartSettings o1) {
		int i1 = debugLevel;
		this.chartSettings = o1;
		TwsChartSettings o2 = this.chartSettings;
		if (i1 == 0) {
			if (o2 == null) {
				return;
			}

			o2 = this.chartSettings;
		}

		if (i1 == 0) {
			if (o2.getVersion() != 0) {
				return;
			}

			o2 = this.chartSettings;
		}

		o2.migrate();
	}

	/**
	 * Leaves chartState, the chart listener, the bridges and updaterHub unset, so methods that
	 * reach getChartState or the listener need the four-argument constructor.
	 */
	public HmdsDataManager(TwsChartSettings settings) {
		this.observers = new ArrayList<>();
		this.instanceId = instanceCounter++;
		this.barListeners = new HashSet<>();
		this.liveMode = false;
		this.bidAskActive = false;
		this.primaryFlagA = true;
		this.primaryFlagB = true;
		this.postProcessing = false;
		this.barSizeSeconds = DEFAULT_BAR_SECONDS;
		this.closeOnlyMode = false;
		this.approxStepSet = false;
		this.snapshotTime = DEFAULT_STEP_SECONDS;
		this.pendingTime = 1L;
		this.listenerKind = LISTENER_INTERNAL;
		this.liveStartTime = Long.MAX_VALUE;
		this.minSourceTime = Long.MAX_VALUE;
		this.minQueryStart = Long.MAX_VALUE;
		this.minQueryEnd = Long.MAX_VALUE;
		this.maxSourceTime = Long.MIN_VALUE;
		this.maxCloseTime = Long.MIN_VALUE;
		this.lastCloseTime = Long.MIN_VALUE;
		this.firstBarTime = Long.MAX_VALUE;
		this.earliestTime = Long.MAX_VALUE;
		this.primaryDataLoaded = false;
		this.showRatioMap = new HashMap<>();
		this.indicatorInfos = new Vector<>();
		this.barUpdaters = new HashSet<>();
		this.resultProcessors = new HashMap<>();
		this.pendingKeys = new HashSet<>();
		this.pendingState = new SymbolTracker();
		this.setChartSettings(settings);
		this.chartState = null;
		this.freeChartBridgeHolder = null;
		this.chartWindowConfig = new ChartWindowConfig();
	}

	/**
	 * host must be non-null. listenerKind is 0 (LISTENER_EXTERNAL) only when the listener's class
	 * is exactly ExternalChartListener, else 1 (LISTENER_INTERNAL). The bar builders use
	 * instanceof, which also matches subclasses.
	 */
	public HmdsDataManager(ChartHostBridge host, TwsChartSettings settings, FreeChartBridge bridge, ChartWindowConfig windowConfig) {
		int i1 = debugLevel;
		this.observers = new ArrayList<>();
		this.instanceId = instanceCounter++;
		this.barListeners = new HashSet<>();
		this.liveMode = false;
		this.bidAskActive = false;
		this.primaryFlagA = true;
		this.primaryFlagB = true;
		this.postProcessing = false;
		this.barSizeSeconds = DEFAULT_BAR_SECONDS;
		this.closeOnlyMode = false;
		this.approxStepSet = false;
		this.snapshotTime = DEFAULT_STEP_SECONDS;
		this.pendingTime = 1L;
		this.listenerKind = LISTENER_INTERNAL;
		this.liveStartTime = Long.MAX_VALUE;
		this.minSourceTime = Long.MAX_VALUE;
		this.minQueryStart = Long.MAX_VALUE;
		this.minQueryEnd = Long.MAX_VALUE;
		this.maxSourceTime = Long.MIN_VALUE;
		this.maxCloseTime = Long.MIN_VALUE;
		this.lastCloseTime = Long.MIN_VALUE;
		this.firstBarTime = Long.MAX_VALUE;
		this.earliestTime = Long.MAX_VALUE;
		HmdsDataManager m2 = this;
		int i2 = 0;
		if (i1 == 0) {
			m2.primaryDataLoaded = i2 != 0;
			this.showRatioMap = new HashMap<>();
			this.indicatorInfos = new Vector<>();
			this.barUpdaters = new HashSet<>();
			this.resultProcessors = new HashMap<>();
			this.pendingKeys = new HashSet<>();
			this.pendingState = new SymbolTracker();
			this.chartWindowConfig = windowConfig;
			this.freeChartBridge = bridge;
			this.freeChartBridgeHolder = host;
			this.chartListener = host.getChartListener();
			m2 = this;
			i2 = this.chartListener.getClass() == ExternalChartListener.class ? LISTENER_EXTERNAL : LISTENER_INTERNAL;
		}

		m2.listenerKind = i2;
		this.setChartSettings(settings);
		// Chart state is keyed by this manager's id; the registry is made from the host and this
		// manager.
		this.chartState = new ChartState(this.instanceId);
		this.updaterHub = new ColumnRegistry(this.freeChartBridgeHolder, this);
		if (i1 != 0) {
			RuntimeFlags.toggle = !RuntimeFlags.toggle;
		}
	}

	public DataWindowHandler getDataWindowHandler() {
		return null;
	}

	public void refreshUpdater() {
		this.getUpdater().refresh();
	}

	/**
	 * Listeners live in a HashSet, so adding one twice keeps a single entry.
	 */
	public void addBarListener(BarListener mb1) {
		this.barListeners.add(mb1);
	}

	public void removeBarListener(BarListener mb1) {
		this.barListeners.remove(mb1);
	}

	public void fireBarsLoaded() {
		for (BarListener mb1 : (Set<BarListener>) this.barListeners) {
			mb1.onBarsLoaded();
			if (debugLevel != 0) {
				break;
			}
		}
	}

	/**
	 * Maps a combo-leg series key to the graph series key with the same index, as filed by
	 * addLineLeg and addBarLeg; null for keys that are not legs.
	 */
	public String getSeriesKeyValue(String s1) {
		return (String) this.getChartState().getLegKeyMap().get(s1);
	}

	/**
	 * resetState runs first and returns snapshotTime to 1 second, so addGraph can raise it again
	 * from there as rebuild re-adds each graph.
	 */
	public void reload() {
		this.resetState();
		this.rebuild(true);
	}

	/**
	 * Cancels the result processors and empties chart state before re-adding every graph. With z1
	 * the five-second updaters are detached too, and addAllGraphs passes z1 on so indicators are
	 * deferred.
	 */
	protected void rebuild(boolean z1) {
		this.clearProcessors();
		this.clearChartState();
		if (debugLevel == 0) {
			if (z1) {
				this.clearFiveSecondUpdaters();
			}

			this.addAllGraphs(z1);
		}
	}

	/**
	 * When isMultiBarUpdate holds, the visible span is step times bar count; for example, a
	 * 60-second step and 100 bars give 6,000,000 ms. Otherwise it is the chart duration.
	 */
	public long getVisibleTimeMillis() {
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (m1.isMultiBarUpdate()) {
				return this.snapshotTime * 1000L * this.chartSettings.getBarCount();
			}

			m1 = this;
		}

		return m1.getChartTimeMillis();
	}

	/**
	 * True only in live mode with snapshot mode set in the chart settings.
	 */
	public boolean isSnapshotUpdate() {
		int i1 = debugLevel;
		boolean u1 = this.liveMode;
		if (i1 == 0) {
			if (!u1) {
				boolean z1 = false;
				return z1;
			}

			u1 = this.getChartSettings().isSnapshotMode();
		}

		if (i1 != 0) {
			return u1;
		}
		if (u1) {
			return true;
		}
		u1 = false;
		return u1;
	}

	/**
	 * In live mode, true when the chart is aggregated or in snapshot mode and its bar count is
	 * above 0; false in every other case.
	 */
	public boolean isMultiBarUpdate() {
		int i1 = debugLevel;
		int u1 = this.liveMode ? 1 : 0;
		if (i1 == 0) {
			if (u1 == 0) {
				int i2 = 0;
				return (i2 & 1) != 0;
			}

			u1 = this.getChartSettings().isAggregated() ? 1 : 0;
		}

		if (i1 == 0) {
			if (u1 == 0) {
				u1 = this.getChartSettings().isSnapshotMode() ? 1 : 0;
				if (i1 == 0) {
					if (u1 == 0) {
						int i2 = 0;
						return (i2 & 1) != 0;
					}

					u1 = this.getChartSettings().getBarCount();
				}
			} else {
				u1 = this.getChartSettings().getBarCount();
			}
		}

		if (i1 != 0) {
			return (u1 & 1) != 0;
		}
		if (u1 > 0) {
			return true;
		}
		u1 = 0;
		return (u1 & 1) != 0;
	}

	/**
	 * Live mode with a step below one day: a snapshotTime of 3600 gives true, and 86400 gives
	 * false.
	 */
	public boolean isIntradayLive() {
		int i1 = debugLevel;
		int u1 = this.liveMode ? 1 : 0;
		if (i1 == 0) {
			if (u1 == 0) {
				int i2 = 0;
				return i2 != 0;
			}

			long l1 = this.snapshotTime;
			u1 = l1 < 86400L ? -1 : (l1 == 86400L ? 0 : 1);
		}

		if (i1 != 0) {
			return u1 != 0;
		}
		if (u1 < 0) {
			return true;
		}
		u1 = 0;
		return u1 != 0;
	}

	/**
	 * True for a step of 86400 seconds or more.
	 */
	public boolean isDailyOrLonger() {
		long l1 = this.snapshotTime;
		int i1 = l1 < 86400L ? -1 : (l1 == 86400L ? 0 : 1);
		if (debugLevel == 0) {
			i1 = i1 >= 0 ? 1 : 0;
		}

		return (i1 & 1) != 0;
	}

	/**
	 * Forwards a result's message and its end-of-data flag for key s1 to the chart listener.
	 */
	public void onQueryResult(String s1, ResultSet set, long l1) {
		boolean k1 = set.hasMessage();
		if (debugLevel == 0) {
			if (k1) {
				this.chartListener.onQueryMessage(set.getMessage(), s1);
			}

			k1 = set.isEndOfData();
		}

		if (k1) {
			this.chartListener.onQueryEndOfData(s1);
		}
	}

	/**
	 * Ignored after destroy. An update for the main graph first creates the deferred indicators
	 * and notifies the column registry. Indicator and combo-leg keys go into pendingKeys for
	 * calculatePendingIndicators instead of to the listener; all other keys go to the listener.
	 * Last, for a primary graph whose window config enables the series option, the option is
	 * applied to the primary series.
	 */
	public void onSeriesUpdate(SeriesUpdate bb1) {
		int i1 = debugLevel;
		if (this.isDestroyed()) {
			return;
		}
		String s1 = bb1.getKey();
		TwsGraphSettings settings = (TwsGraphSettings) this.getSettingsMap().get(s1);
		TwsGraphSettings settings1 = settings;
		boolean b1;
		label58: {
			if (i1 == 0) {
				if (settings1 == null) {
					// Without settings the key may still be an indicator or combo-leg key; such
					// keys are queued, and others go straight to the listener.
					b1 = IndicatorDefinition.isIndicatorKey(s1);
					break label58;
				}

				settings1 = settings;
			}

			b1 = settings1.isMainGraph();
			if (i1 == 0) {
				if (b1) {
					// The main graph's update turns the indicators deferred by createIndicator
					// into registered ones, and the registry is told straight after.
					this.createPendingIndicators();
					this.getUpdater().onIndicatorsCreated();
				}

				b1 = IndicatorDefinition.isIndicatorKey(s1);
			}
		}

		label49: {
			if (i1 == 0) {
				if (!b1) {
					boolean c1 = ComboKeys.isComboLegKey(s1);
					if (i1 == 0) {
						if (!c1) {
							this.chartListener.onSeriesUpdate(bb1);
							break label49;
						}

						this.pendingKeys.add(s1);
					}
				} else {
					this.pendingKeys.add(s1);
				}
			}

			if (i1 != 0) {
				this.chartListener.onSeriesUpdate(bb1);
			}
		}

		TwsGraphSettings settings2 = settings;
		if (i1 == 0) {
			if (settings2 == null) {
				return;
			}

			settings2 = settings;
		}

		boolean a1 = settings2.isPrimary();
		HmdsDataManager m1;
		if (i1 == 0) {
			if (!a1) {
				return;
			}

			m1 = this;
			if (i1 != 0) {
				m1.applySeriesOption();
				return;
			}

			a1 = m1.chartWindowConfig.isApplySeriesOption();
		}

		if (!a1) {
			return;
		}
		m1 = this;
		m1.applySeriesOption();
	}

	/**
	 * Tests equality with the chart's primary graph, not the isPrimary flag that isPrimaryKey
	 * reads; null gives false.
	 */
	public boolean isPrimaryGraph(TwsGraphSettings settings) {
		int i1 = debugLevel;
		TwsGraphSettings settings1 = settings;
		if (i1 == 0) {
			if (settings1 == null) {
				boolean z1 = false;
				return z1;
			}

			settings1 = settings;
		}

		boolean equals = settings1.equals(this.chartSettings.getPrimaryGraph());
		if (i1 != 0) {
			return equals;
		}
		if (equals) {
			return true;
		}
		equals = false;
		return equals;
	}

	/**
	 * Does nothing outside live mode or when there is no bar series, since getPrimarySeries then
	 * returns null.
	 */
	public void applySeriesOption() {
		HighLowDataSeries series = this.getPrimarySeries();
		HighLowDataSeries series1 = series;
		if (debugLevel == 0) {
			if (series1 == null) {
				return;
			}

			series1 = series;
		}

		series1.applySeriesOption(this.chartWindowConfig.getSeriesOption());
	}

	public void updateColumns() {
		this.getUpdater().update();
	}

	/**
	 * True only for realtime charts whose graph is present, is not a line graph, a combo or a
	 * combo leg, and whose data source supports five-second bars.
	 */
	public boolean usesFiveSecondUpdates(TwsGraphSettings settings) {
		int i1 = debugLevel;
		boolean z1;
		label59: {
			if (this.isRealtime()) {
				TwsGraphSettings settings1 = settings;
				if (i1 == 0) {
					if (settings1 == null) {
						z1 = false;
						break label59;
					}

					settings1 = settings;
				}

				z1 = settings1.isLineGraph();
				if (i1 == 0) {
					if (z1) {
						z1 = false;
						break label59;
					}

					z1 = settings.isCombo();
				}

				if (i1 == 0) {
					if (z1) {
						z1 = false;
						break label59;
					}

					z1 = ComboKeys.isComboLegKey(settings.getKey());
				}

				if (i1 == 0) {
					if (z1) {
						z1 = false;
						break label59;
					}

					z1 = DataSources.supportsFiveSecondBars(settings);
				}

				if (i1 == 0) {
					if (z1) {
						z1 = true;
					} else {
						z1 = false;
					}
				}
			} else {
				z1 = false;
			}
		}

		boolean z2 = z1;
		boolean z3 = z2;
		if (i1 == 0) {
			// When the result is false and the query-response log is at FINEST, the reasons are
			// collected and logged; they do not change the result.
			if (!z3 && Level.FINEST == DebugLog.getLevel(ChartLogWriter.DebugArea.QUERY_RESPONSE)) {
				List list = new ArrayList<>();
				boolean s1 = this.isRealtime();
				if (i1 == 0 && !s1) {
					list.add("Not dynamic");
				}

				TwsGraphSettings settings1 = settings;
				label49: {
					if (i1 == 0) {
						if (settings1 == null) {
							list.add("Graph settings empty");
							if (i1 == 0) {
								break label49;
							}
						}

						settings1 = settings;
					}

					boolean z4 = settings1.isLineGraph();
					if (i1 == 0) {
						if (z4) {
							list.add("Is line graph");
						}

						z4 = ComboKeys.isComboLegKey(settings.getKey());
					}

					if (i1 == 0) {
						if (z4) {
							list.add("Is combo");
						}

						z4 = DataSources.supportsFiveSecondBars(settings);
					}

					if (i1 == 0 && !z4) {
						list.add("What to show does not support it");
					}
				}

				DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINEST, this,
						new Object[]{"Does not use 5sec update", list});
			}

			z3 = z2;
		}

		return z3;
	}

	/**
	 * Drains pendingKeys. A copy of the keys serves as a countdown: onCalculationFinished removes
	 * each key as it completes and posts CalculationsDoneTask once the copy is empty.
	 * calculateIndicator recalculates the whole flow calculator for any combo-leg key, so only the
	 * first combo-leg key runs. With nothing pending, an IdleRefreshTask is posted instead.
	 */
	public void calculatePendingIndicators() {
		int i1 = debugLevel;
		int size = this.pendingKeys.size();
		if (i1 == 0) {
			size = size > 0 ? 1 : 0;
		}

		int i2 = size;
		int i3 = i2;
		label87: {
			if (i1 == 0) {
				if (i3 != 0) {
					Set set = new HashSet<>();
					// Copied before the loop, so removing keys from pendingKeys below does not
					// shrink the countdown.
					set.addAll(this.pendingKeys);
					int i4 = 0;
					Iterator iterator = this.pendingKeys.iterator();
					do {
						if (!iterator.hasNext()) {
							break;
						}
						String s1 = (String) iterator.next();
						int c1 = ComboKeys.isComboLegKey(s1) ? 1 : 0;
						i3 = c1;
						if (i1 != 0) {
							break label87;
						}

						label80: {
							label79: {
								if (i1 == 0) {
									if (i3 == 0) {
										break label79;
									}

									i3 = i4;
								}

								if (i3 != 0) {
									// Example: with combo-leg keys L1 and L2, L1 starts a
									// calculation, while L2 lands here and leaves the countdown at
									// once.
									this.onCalculationFinished(set, s1);
									break label80;
								}
							}

							CalculationTask zd1 = new CalculationTask();
							this.calculateIndicator(s1, new PendingCalculationListener(this, s1, zd1, set), zd1);
							int i5 = c1;
							if (i1 == 0) {
								if (i5 != 0) {
									i5 = 1;
									i4 = i5;
								}
							} else {
								i4 = i5;
							}

							if (i1 != 0) {
								this.onCalculationFinished(set, s1);
							}
						}

						// Each key leaves pendingKeys through the iterator, so updates that arrive
						// later queue afresh.
						iterator.remove();
					} while (i1 == 0);
				}

				i3 = i2;
			}
		}

		// i3 is nonzero after the loop whenever keys were pending, so the idle refresh runs only
		// when the queue was empty on entry.
		if (i3 == 0) {
			AppUtil.invokeLater(new IdleRefreshTask(this));
		}
	}

	/**
	 * Example: with a countdown of {A, B}, finishing A leaves {B} and posts nothing; finishing B
	 * empties it and posts CalculationsDoneTask through AppUtil.invokeLater.
	 */
	private void onCalculationFinished(Set set, String s1) {
		set.remove(s1);
		boolean empty = set.isEmpty();
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
				new Object[]{"Calculation finished", Boolean.valueOf(empty), s1});
		if (empty) {
			AppUtil.invokeLater(new CalculationsDoneTask(this));
		}
	}

	/**
	 * Updates the data window for each main series whose settings are this exact object (identity
	 * test); synthetic sources and a missing handler skip the work.
	 */
	public void exportGraph(TwsGraphSettings settings) {
		int i1 = debugLevel;
		if (this.getMainSeries() != null && !settings.getDataSource().isSynthetic() && this.getDataWindowHandler() != null) {
			int i2 = 0;

			do {
				if (i2 >= this.getMainSeries().getSeriesCount()) {
					return;
				}

				ChartSeries c1 = this.getMainSeries().getChartSeries(i2);
				if (i1 == 0) {
					if (c1.getSettings() == settings) {
						this.getDataWindowHandler().update(this.getReferenceSeries(), c1, false);
					}

					++i2;
				}
			} while (i1 == 0);
		}
	}

	/**
	 * Closing sequence for a query. Each result processor finishes first, then the query-end task
	 * is posted, and the settings, bar listeners and chart listener are told. Last, the reference,
	 * volume and overlay series close their updates.
	 */
	public void onEndOfQuery(boolean z1) {
		int i1 = debugLevel;
		boolean z2 = this.isDestroyed();
		if (i1 == 0) {
			if (z2) {
				return;
			}

			DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
					new Object[]{"EOQ post-process", Boolean.valueOf(z1)});
			z2 = z1;
		}

		Iterator iterator;
		boolean r1 = false;
		int i2;
		label100: {
			HmdsDataManager m1;
			// With z1 and a data window handler, the first chart series whose source is not
			// synthetic updates the handler, and the method returns there.
			if (z2) {
				m1 = this;
				if (i1 == 0) {
					if (m1.getDataWindowHandler() != null) {
						iterator = this.getChartSeriesMap().values().iterator();

						while (iterator.hasNext()) {
							ChartSeries c1 = (ChartSeries) iterator.next();
							if (i1 != 0) {
								return;
							}

							r1 = c1.getSettings().getDataSource().isSynthetic();
							if (i1 != 0) {
								i2 = 1;
								break label100;
							}

							if (!r1) {
								this.getDataWindowHandler().update(this.getReferenceSeries(), c1, true);
								return;
							}

							if (i1 != 0) {
								break;
							}
						}
					}

					m1 = this;
				}
			} else {
				m1 = this;
			}

			iterator = m1.resultProcessors.values().iterator();
			i2 = 0;
		}

		// The loop alternates: with i2 at 0 it reads hasNext into r1, and with i2 at 1 it runs the
		// next processor or, once r1 is false, does the closing steps.
		while (true) {
			if (i2 != 0) {
				label75: {
					if (r1) {
						ResultProcessor g1 = (ResultProcessor) iterator.next();
						if (i1 != 0) {
							break label75;
						}

						ResultProcessor g2 = g1;
						if (i1 == 0) {
							if (g2 != null) {
								g2 = g1;
								g2.onEndOfQuery();
							}
						} else {
							g2.onEndOfQuery();
						}

						if (i1 == 0) {
							i2 = 0;
							continue;
						}
					}

					this.fireQueryEnd();
					this.getChartSettings().onQueryFinished();
					this.fireBarsLoaded();
					this.chartListener.onEndAllQuery();
					this.finishSeriesUpdate();
				}

				TimeSeriesData e1 = this.getReferenceSeries();
				if (i1 == 0) {
					if (e1 != null) {
						e1 = this.getReferenceSeries();
						e1.onQueryFinished();
					}
				} else {
					e1.onQueryFinished();
				}

				HmdsDataManager m1 = this;
				if (i1 == 0) {
					// The shared EMPTY collections are skipped; finishUpdate runs only on
					// collections that differ from it.
					if (m1.getVolumeSeries() != SeriesCollection.EMPTY) {
						this.getVolumeSeries().finishUpdate();
					}

					m1 = this;
				}

				OverlayCollection b1 = m1.getOverlays();
				if (i1 == 0) {
					if (b1 == SeriesCollection.EMPTY) {
						return;
					}

					b1 = this.getOverlays();
				}

				b1.finishUpdate();
				return;
			}

			r1 = iterator.hasNext();
			i2 = 1;
		}
	}

	public void onQueryError(QueryError j1, String s1) {
		AppUtil.logError("hmds query err: " + j1 + " : " + s1);
		this.chartListener.onQueryError(s1);
	}

	/**
	 * Only primary keys lower firstBarTime, while earliestTime takes the start l2 of every key.
	 */
	public void onStartTime(long l1, long l2, String s1) {
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (m1.isPrimaryKey(s1) && l2 < this.firstBarTime) {
				this.firstBarTime = l2;
			}

			m1 = this;
		}

		m1.earliestTime = Math.min(this.earliestTime, l2);
	}

	public void onEndTime(long l1, String s1) {
	}

	/**
	 * The flag is tested and set under the lock, so only the first call tears down and later calls
	 * return at once; the clearing itself runs outside the lock.
	 */
	public void destroy() {
		HmdsDataManager m1 = this;
		synchronized (this) {
			if (debugLevel == 0) {
				if (this.destroyed) {
					return;
				}

				this.destroyed = true;
			}
		}

		this.barListeners.clear();
		this.clearFiveSecondUpdaters();
		this.getChartState().destroy();
	}

	/**
	 * Null or empty input changes nothing. Otherwise closeOnlyMode is set, each graph is added at
	 * once with indicators not deferred, and the registry receives the whole array.
	 */
	public void addGraphs(TwsGraphSettings[] settingss) {
		int i1 = debugLevel;
		TwsGraphSettings[] settingss1 = settingss;
		if (i1 == 0) {
			if (settingss1 == null) {
				return;
			}

			settingss1 = settingss;
		}

		if (i1 == 0) {
			if (settingss1.length == 0) {
				return;
			}

			this.closeOnlyMode = true;
			settingss1 = settingss;
		}

		TwsGraphSettings[] settingss2 = settingss1;
		int length = settingss2.length;
		int i2 = 0;

		while (i2 < length) {
			this.addGraph(settingss2[i2], false);
			++i2;
			if (i1 != 0) {
				return;
			}

			if (i1 != 0) {
				break;
			}
		}

		this.getUpdater().addGraphs(settingss);
	}

	/**
	 * Applies the flag to the primary series and to every key in the chart-series map; each hidden
	 * series also suppresses its volume series.
	 */
	public void setAllSeriesHidden(boolean z1) {
		this.setPrimarySeriesHidden(z1);
		for (String s1 : (Set<String>) this.getChartSeriesMap().keySet()) {
			this.setChartSeriesHidden(s1, z1);
			if (debugLevel != 0) {
				break;
			}
		}
	}

	public void setChartSeriesHidden(String s1, boolean z1) {
		ChartSeries c1 = (ChartSeries) this.getChartSeriesMap().get(s1);
		if (debugLevel == 0) {
			if (c1 != null) {
				c1.setHidden(z1);
			}

			this.setVolumeSeriesSuppressed(s1, z1);
		}
	}

	public void setBarSeriesHidden(String s1, boolean z1) {
		HighLowDataSeries series = (HighLowDataSeries) this.getSeriesByKey().get(s1);
		if (debugLevel == 0) {
			if (series != null) {
				series.setHidden(z1);
			}

			this.setVolumeSeriesSuppressed(s1, z1);
		}
	}

	/**
	 * Uses the first series key that the data source gives for the reference series' graph, so a
	 * reference series must exist.
	 */
	public void setPrimarySeriesHidden(boolean z1) {
		TwsGraphSettings settings = this.getReferenceSeries().getSettings();
		this.setSeriesHidden(settings.getDataSource().getSeriesKeys(settings, settings.getGraphKey().getKey())[0], z1);
	}

	/**
	 * Outside live mode the key names a chart series; in live mode it names a bar series in the
	 * data-series map.
	 */
	public void setSeriesHidden(String s1, boolean z1) {
		int i1 = debugLevel;
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			if (!m1.liveMode) {
				this.setChartSeriesHidden(s1, z1);
				if (i1 == 0) {
					return;
				}
			}

			m1 = this;
		}

		m1.setBarSeriesHidden(s1, z1);
	}

	/**
	 * Keys without settings count as primary only when they are combo-leg keys, so leg data moves
	 * firstBarTime and lastCloseTime the way primary data does.
	 */
	public boolean isPrimaryKey(String s1) {
		int i1 = debugLevel;
		int i2 = 0;
		TwsGraphSettings settings = (TwsGraphSettings) this.getSettingsMap().get(s1);
		TwsGraphSettings settings1 = settings;
		if (i1 == 0) {
			if (settings1 == null) {
				boolean c1 = ComboKeys.isComboLegKey(s1);
				return c1;
			}

			settings1 = settings;
		}

		boolean a1 = settings1.isPrimary();
		if (i1 == 0) {
			return a1;
		}
		a1 = ComboKeys.isComboLegKey(s1);
		return a1;
	}

	/**
	 * Takes effect once per reset and only outside live mode. It sets the step and, unless the
	 * chart fixes its bar interval, the bar size. approxStepSet serves as the once-only flag and is
	 * set on every call; resetState clears it.
	 */
	public void setApproxStep(long l1) {
		int i1 = debugLevel;
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			if (!m1.liveMode) {
				m1 = this;
				if (i1 == 0) {
					if (!m1.approxStepSet) {
						// Example: after a reset and outside live mode, l1 = 30 sets snapshotTime
						// to 30 and, unless the interval is fixed, barSizeSeconds to 30; a second
						// call only sets the flag again.
						AppUtil.log("Actual Snapshot Time for line (Approx Step) is set to /Seconds/: " + l1);
						boolean u1 = this.liveMode;
						if (i1 == 0) {
							if (!u1) {
								this.setSnapshotTime(l1);
							}

							m1 = this;
							if (i1 != 0) {
								m1.approxStepSet = true;
								return;
							}

							u1 = m1.chartSettings.hasFixedBarInterval();
						}

						if (!u1) {
							this.setBarSizeSeconds(l1);
						}

						m1 = this;
					} else {
						m1 = this;
					}
				}
			} else {
				m1 = this;
			}
		}

		m1.approxStepSet = true;
	}

	/**
	 * Example: l1 = 300 sets snapshotTime and barSizeSeconds to 300 and gives every graph that is
	 * not tick-based the bar size for 300000 ms; both setters push the intervals to the router.
	 */
	public void setBarInterval(long l1) {
		this.setSnapshotTime(l1);
		this.setBarSizeSeconds(l1);
		this.applyBarSize(BarSizes.fromMillis(1000L * l1));
	}

	/**
	 * Clears the bar size of every graph whose bar size is not tick-based.
	 */
	public void resetBarSizes() {
		this.applyBarSize(null);
	}

	private void applyBarSize(BarSize a1) {
		for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) this.getChartSettings().getGraphs().values()) {
			if (!settings.getBarSize().isTickBased()) {
				settings.setBarSize(a1);
			}

			if (debugLevel != 0) {
				break;
			}
		}
	}

	public void markPrimaryData(String s1) {
		if (this.isPrimaryKey(s1)) {
			this.primaryDataLoaded = true;
		}
	}

	/**
	 * Stops the graph's updaters, then removes its data and display series, then its settings
	 * entry. A null key, a null key string or unknown settings leave everything in place.
	 */
	public void removeGraph(GraphKey key, String s1) {
		int i1 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this, new Object[]{"Removing graph", key, s1});
		if (key != null) {
			Object o1 = s1;
			if (i1 == 0) {
				if (o1 == null) {
					return;
				}

				o1 = this.getSettingsMap().get(s1);
			}

			TwsGraphSettings settings = (TwsGraphSettings) o1;
			if (i1 == 0) {
				if (settings == null) {
					DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.WARNING, this,
							new Object[]{"Graph parameters not found"});
					return;
				}

				this.removeUpdaters(s1, settings);
				this.removeGraphData(key, s1, settings);
			}

			this.removeSettings(s1);
		}
	}

	protected void removeSettings(String s1) {
		this.getSettingsMap().remove(s1);
	}

	/**
	 * Moves a removal mark. When the removed-data map holds the graph's query key at time l1, a
	 * bar replacement (created if none exists) is marked removed and the mark leaves the
	 * removed-data map. Returns whether the mark was found; false also when settings or the map
	 * are missing.
	 */
	public boolean removeBar(String s1, long l1) {
		int i1 = debugLevel;
		boolean z1 = false;
		TwsGraphSettings settings = (TwsGraphSettings) this.getSettingsMap().get(s1);
		TwsRemovedDataMap map = this.getChartSettings().getRemovedData();
		boolean z2;
		if (settings != null && map != null) {
			CommonChartQueryKey key = settings.getQueryKey();
			z1 = map.contains(key, l1);
			z2 = z1;
			if (i1 != 0) {
				return z2;
			}

			if (z2) {
				BarReplacementData data = this.getBarReplacement(s1, l1);
				BarReplacementData data1 = data;
				if (i1 == 0) {
					if (data1 == null) {
						data = new BarReplacementData();
						this.getChartSettings().getBarReplacements().put(key, l1, data);
					}

					data1 = data;
				}

				data1.setRemoved(z1);
				map.remove(settings.getQueryKey(), l1);
			}
		}

		z2 = z1;
		return z2;
	}

	public BarReplacementData getBarReplacement(String s1, long l1) {
		TwsGraphSettings settings = (TwsGraphSettings) this.getSettingsMap().get(s1);
		BarReplacementData data = null;
		if (settings != null) {
			BarReplacementMap map = this.getChartSettings().getBarReplacements();
			if (debugLevel == 0) {
				if (map == null) {
					return data;
				}

				map = this.getChartSettings().getBarReplacements();
			}

			data = map.get(settings.getQueryKey(), l1);
		}

		return data;
	}

	/**
	 * Replacements are filed under the primary graph's query key; empty data clears the entry
	 * instead, and a missing primary settings entry stores nothing.
	 */
	public void setBarReplacement(long l1, BarReplacementData data) {
		int i1 = debugLevel;
		if (data.isEmpty()) {
			this.clearBarReplacement(l1);
			if (i1 == 0) {
				return;
			}
		}

		String s1 = this.getChartSettings().getPrimaryGraph().getKey();
		TwsGraphSettings settings = (TwsGraphSettings) this.getSettingsMap().get(s1);
		TwsGraphSettings settings1 = settings;
		if (i1 == 0) {
			if (settings1 == null) {
				return;
			}

			settings1 = settings;
		}

		CommonChartQueryKey key = settings1.getQueryKey();
		this.getChartSettings().getBarReplacements().put(key, l1, data);
	}

	public void clearBarReplacement(long l1) {
		String s1 = this.getChartSettings().getPrimaryGraph().getKey();
		TwsGraphSettings settings = (TwsGraphSettings) this.getSettingsMap().get(s1);
		TwsGraphSettings settings1 = settings;
		if (debugLevel == 0) {
			if (settings1 == null) {
				return;
			}

			settings1 = settings;
		}

		CommonChartQueryKey key = settings1.getQueryKey();
		this.getChartSettings().getBarReplacements().remove(key, l1);
	}

	/**
	 * The registry column goes first; overlays then leave the overlay collection, and other graphs
	 * leave the main and volume collections through removeSeries.
	 */
	public void removeGraphFromDisplay(GraphKey key, String s1, TwsGraphSettings settings) {
		int i1 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
				new Object[]{"Removing graph from display", key, s1});
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			m1.getUpdater().removeColumn(s1);
			if (settings.isOverlay()) {
				this.removeOverlay(key, settings);
				if (i1 == 0) {
					return;
				}
			}

			m1 = this;
		}

		m1.removeSeries(key, s1);
	}

	public void fireQueryEnd() {
		AppUtil.invokeLater(new QueryEndTask(this));
	}

	public long alignTime(long l1) {
		return this.getReferenceSeries().alignTime(l1);
	}

	public void setTimeRange(long l1, long l2) {
		this.getReferenceSeries().setTimeRange(l1, l2);
	}

	public void resetTimeRange() {
		TimeSeriesData e1 = this.getReferenceSeries();
		if (debugLevel == 0) {
			if (e1 == null) {
				return;
			}

			e1 = this.getReferenceSeries();
		}

		e1.resetTimeRange();
	}

	/**
	 * Recognised by the indicator's class name string; graphs that are not indicators are never
	 * pivots.
	 */
	public boolean isPivotIndicator(TwsGraphSettings settings) {
		int i1 = debugLevel;
		boolean z1 = settings.isIndicator();
		if (i1 == 0) {
			if (!z1) {
				boolean z2 = false;
				return z2;
			}

			z1 = "com.ib.indicators.pivot.PivotPointsIndicator".equals(settings.getIndicatorSettings().getClassName());
		}

		if (i1 != 0) {
			return z1;
		}
		if (z1) {
			return true;
		}
		z1 = false;
		return z1;
	}

	private boolean isRealtimeDisabled(TwsGraphSettings settings) {
		return false;
	}

	/**
	 * Pivot indicators get daily bars with sessions ignored. Other indicators get the bar size
	 * BarSizes gives for the rounded step and keep their own ignore-session flag.
	 */
	public TwsGraphSettings getBaseBarSettings(TwsGraphSettings settings) {
		int i1 = debugLevel;
		boolean e1 = this.isPivotIndicator(settings);
		TwsGraphSettings settings1 = settings.withBarSize(e1 ? BarSizes.DAY : this.getStepBarSize());
		boolean z1 = settings1.isIgnoreSession();
		if (i1 == 0) {
			if (!z1) {
				z1 = e1;
				if (i1 == 0) {
					if (!z1) {
						z1 = false;
					} else {
						z1 = true;
					}
				}
			} else {
				z1 = true;
			}
		}

		settings1.setIgnoreSession(z1);
		if (this.isRealtimeDisabled(settings)) {
			settings1.setRealtimeDisabled(true);
		}

		return settings1;
	}

	/**
	 * Stops the flow calculator when one is set, then stops and forgets every recorded observer.
	 */
	public void stopUpdates() {
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (m1.getFlowCalculator() != null) {
				this.getFlowCalculator().stop();
			}

			m1 = this;
		}

		m1.stopAllObservers();
	}

	/**
	 * Passes true when the chart is realtime or the step is exactly 86400 seconds; a step above or
	 * below one day passes false.
	 */
	public long getMinTime() {
		int i1 = debugLevel;
		int s1 = this.isRealtime() ? 1 : 0;
		if (i1 == 0) {
			if (s1 == 0) {
				long l1 = this.snapshotTime;
				s1 = l1 < 86400L ? -1 : (l1 == 86400L ? 0 : 1);
				if (i1 == 0) {
					if (s1 != 0) {
						s1 = 0;
					} else {
						s1 = 1;
					}
				}
			} else {
				s1 = 1;
			}
		}

		return this.getMinTime(s1 != 0);
	}

	/**
	 * Index of the first main series that has items, is displayed and loaded, and belongs to the
	 * main graph; NO_SERIES when none does.
	 */
	private int findReferenceSeries() {
		int i1 = debugLevel;
		int i2 = 0;

		int itemCount;
		while (i2 < this.getMainSeries().getSeriesCount()) {
			ChartSeries c1 = this.getMainSeries().getChartSeries(i2);
			if (i1 == 0) {
				itemCount = c1.getItemCount();
				if (i1 != 0) {
					return itemCount;
				}

				label86: {
					if (itemCount > 0) {
						int j1 = c1.isDisplayed() ? 1 : 0;
						if (i1 == 0) {
							if (j1 == 0) {
								break label86;
							}

							j1 = c1.isLoaded() ? 1 : 0;
						}

						if (i1 == 0) {
							if (j1 == 0) {
								break label86;
							}

							j1 = c1.getSettings().isMainGraph() ? 1 : 0;
						}

						if (i1 != 0) {
							return j1;
						}

						if (j1 != 0) {
							j1 = i2;
							return j1;
						}
					}
				}

				++i2;
			}

			if (i1 != 0) {
				break;
			}
		}

		itemCount = NO_SERIES;
		return itemCount;
	}

	/**
	 * Starts from Long.MAX_VALUE and keeps the smaller lower bound. Outside live mode it reads the
	 * reference main series, using its in-range bound when useRangeBounds(z1) holds and compare
	 * mode is off; without a reference series it returns Long.MAX_VALUE. In live mode it reads the
	 * bid/ask bars or the plain bars in the same way.
	 */
	public long getMinTime(boolean z1) {
		int i1 = debugLevel;
		long l1 = Long.MAX_VALUE;
		boolean u1 = this.liveMode;
		if (i1 == 0) {
			if (!u1) {
				int xb1 = this.findReferenceSeries();
				int i2 = xb1;
				Number number;
				label104: {
					HmdsDataManager m1;
					if (i1 == 0) {
						if (i2 == NO_SERIES) {
							number = null;
							if (i1 == 0) {
								break label104;
							}
						}

						m1 = this;
						if (i1 != 0) {
							number = m1.getMainSeries().getLowerBound(xb1);
							break label104;
						}

						i2 = m1.useRangeBounds(z1) ? 1 : 0;
					}

					if (i2 != 0) {
						m1 = this;
						if (i1 != 0) {
							number = m1.getMainSeries().getLowerBound(xb1);
						} else if (!m1.getChartSettings().isCompareMode()) {
							number = this.getMainSeries().getLowerBoundInRange(xb1);
							if (i1 != 0) {
								m1 = this;
								number = m1.getMainSeries().getLowerBound(xb1);
							}
						} else {
							m1 = this;
							number = m1.getMainSeries().getLowerBound(xb1);
						}
					} else {
						m1 = this;
						number = m1.getMainSeries().getLowerBound(xb1);
					}
				}

				Number number1 = number;
				label88: {
					if (i1 == 0) {
						if (number1 == null) {
							break label88;
						}

						number1 = number;
					}

					long longValue = number1.longValue();
					long l2 = longValue;
					if (i1 == 0) {
						if (l2 < l1) {
							l2 = longValue;
							l1 = l2;
						}
					} else {
						l1 = l2;
					}
				}

				if (i1 == 0) {
					long l2 = l1;
					return l2;
				}
			}

			u1 = this.bidAskActive;
		}

		double c1;
		label76: {
			HmdsDataManager m1;
			if (i1 == 0) {
				if (u1) {
					HmdsDataManager m2 = this;
					double f1;
					if (i1 == 0) {
						if (m2.useRangeBounds(z1)) {
							f1 = this.getBidAskBars().getLowerBoundInRange();
							if (i1 != 0) {
								m2 = this;
								f1 = m2.getBidAskBars().getLowerBound(true);
							}
						} else {
							m2 = this;
							f1 = m2.getBidAskBars().getLowerBound(true);
						}
					} else {
						f1 = m2.getBidAskBars().getLowerBound(true);
					}

					// A bound equal to Long.MAX_VALUE or Long.MIN_VALUE is ignored and the result
					// stays Long.MAX_VALUE; any other bound is rounded to a long.
					int i2 = f1 > Long.MAX_VALUE ? 1 : (f1 == Long.MAX_VALUE ? 0 : -1);
					label82: {
						double d1;
						label81: {
							if (i1 == 0) {
								if (i2 == 0) {
									break label82;
								}

								d1 = f1;
								if (i1 != 0) {
									break label81;
								}

								i2 = d1 > Long.MIN_VALUE ? 1 : (d1 == Long.MIN_VALUE ? 0 : -1);
							}

							if (i2 == 0) {
								break label82;
							}

							d1 = f1;
						}

						long round = Math.round(d1);
						long l2 = round;
						if (i1 == 0) {
							if (l2 < l1) {
								l2 = round;
								l1 = l2;
							}
						} else {
							l1 = l2;
						}
					}

					if (i1 == 0) {
						long l2 = l1;
						return l2;
					}
				}

				m1 = this;
				if (i1 != 0) {
					c1 = m1.getBars().getLowerBound(true);
					break label76;
				}

				u1 = m1.useRangeBounds(z1);
			}

			if (u1) {
				c1 = this.getBars().getLowerBoundInRange();
				if (i1 != 0) {
					m1 = this;
					c1 = m1.getBars().getLowerBound(true);
				}
			} else {
				m1 = this;
				c1 = m1.getBars().getLowerBound(true);
			}
		}

		int i2 = c1 > Long.MAX_VALUE ? 1 : (c1 == Long.MAX_VALUE ? 0 : -1);
		double d1;
		label70: {
			if (i1 == 0) {
				if (i2 == 0) {
					long l2 = l1;
					return l2;
				}

				d1 = c1;
				if (i1 != 0) {
					break label70;
				}

				i2 = d1 > Long.MIN_VALUE ? 1 : (d1 == Long.MIN_VALUE ? 0 : -1);
			}

			if (i2 == 0) {
				long l2 = l1;
				return l2;
			}

			d1 = c1;
		}

		long round = Math.round(d1);
		long l2 = round;
		if (i1 != 0) {
			return l2;
		}
		if (l2 < l1) {
			l1 = round;
		}

		l2 = l1;
		return l2;
	}

	/**
	 * A realtime chart ends at the current time from TimeUtil; other charts end at their data's
	 * upper bound.
	 */
	public long getMaxTimeOrNow() {
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (m1.isRealtime()) {
				return new TimeUtil().getTimeInMillis();
			}

			m1 = this;
		}

		return m1.getMaxTime();
	}

	/**
	 * Same choice of flag as getMinTime(): true for realtime charts or a step of exactly 86400
	 * seconds.
	 */
	public long getMaxTime() {
		int i1 = debugLevel;
		int s1 = this.isRealtime() ? 1 : 0;
		if (i1 == 0) {
			if (s1 == 0) {
				long l1 = this.snapshotTime;
				s1 = l1 < 86400L ? -1 : (l1 == 86400L ? 0 : 1);
				if (i1 == 0) {
					if (s1 != 0) {
						s1 = 0;
					} else {
						s1 = 1;
					}
				}
			} else {
				s1 = 1;
			}
		}

		return this.getMaxTime(s1 != 0);
	}

	/**
	 * Mirrors getMinTime(z1) but starts from 0 and keeps the larger bound, so no data gives 0.
	 * Here z1 alone picks the full bound (true) or the in-range bound (false), with no
	 * useRangeBounds or compare-mode test.
	 */
	public long getMaxTime(boolean z1) {
		int i1 = debugLevel;
		long l1 = 0L;
		int u1 = this.liveMode ? 1 : 0;
		if (i1 == 0) {
			if (u1 == 0) {
				int xb1 = this.findReferenceSeries();
				int i2 = xb1;
				Number number;
				label103: {
					if (i1 == 0) {
						if (i2 == NO_SERIES) {
							number = null;
							if (i1 == 0) {
								break label103;
							}
						}

						i2 = z1 ? 1 : 0;
					}

					if (i2 == 0) {
						number = this.getMainSeries().getUpperBoundInRange(xb1);
						if (i1 != 0) {
							number = this.getMainSeries().getUpperBound(xb1);
						}
					} else {
						number = this.getMainSeries().getUpperBound(xb1);
					}
				}

				Number number1 = number;
				label81: {
					if (i1 == 0) {
						if (number1 == null) {
							break label81;
						}

						number1 = number;
					}

					long longValue = number1.longValue();
					long l2 = longValue;
					if (i1 == 0) {
						if (l2 > l1) {
							l2 = longValue;
							l1 = l2;
						}
					} else {
						l1 = l2;
					}
				}

				if (i1 == 0) {
					long l2 = l1;
					return l2;
				}
			}

			u1 = this.bidAskActive ? 1 : 0;
		}

		if (i1 == 0) {
			if (u1 != 0) {
				double e1;
				if (!z1) {
					e1 = this.getBidAskBars().getUpperBoundInRange();
					if (i1 != 0) {
						e1 = this.getBidAskBars().getUpperBound(true);
					}
				} else {
					e1 = this.getBidAskBars().getUpperBound(true);
				}

				int i2 = e1 > Long.MAX_VALUE ? 1 : (e1 == Long.MAX_VALUE ? 0 : -1);
				label68: {
					double d1;
					label67: {
						if (i1 == 0) {
							if (i2 == 0) {
								break label68;
							}

							d1 = e1;
							if (i1 != 0) {
								break label67;
							}

							i2 = d1 > Long.MIN_VALUE ? 1 : (d1 == Long.MIN_VALUE ? 0 : -1);
						}

						if (i2 == 0) {
							break label68;
						}

						d1 = e1;
					}

					long round = Math.round(d1);
					long l2 = round;
					if (i1 == 0) {
						if (l2 > l1) {
							l2 = round;
							l1 = l2;
						}
					} else {
						l1 = l2;
					}
				}

				if (i1 == 0) {
					long l2 = l1;
					return l2;
				}
			}

			u1 = z1 ? 1 : 0;
		}

		double e1;
		if (u1 == 0) {
			e1 = this.getBars().getUpperBoundInRange();
			if (i1 != 0) {
				e1 = this.getBars().getUpperBound(true);
			}
		} else {
			e1 = this.getBars().getUpperBound(true);
		}

		int i2 = e1 > Long.MAX_VALUE ? 1 : (e1 == Long.MAX_VALUE ? 0 : -1);
		double d1;
		label53: {
			if (i1 == 0) {
				if (i2 == 0) {
					long l2 = l1;
					return l2;
				}

				d1 = e1;
				if (i1 != 0) {
					break label53;
				}

				i2 = d1 > Long.MIN_VALUE ? 1 : (d1 == Long.MIN_VALUE ? 0 : -1);
			}

			if (i2 == 0) {
				long l2 = l1;
				return l2;
			}

			d1 = e1;
		}

		long round = Math.round(d1);
		long l2 = round;
		if (i1 != 0) {
			return l2;
		}
		if (l2 > l1) {
			l1 = round;
		}

		l2 = l1;
		return l2;
	}

	/**
	 * Outside live mode, and only once indicators were added, the step is rounded by BarSizes;
	 * otherwise the raw snapshotTime is used.
	 */
	public long getDisplayStepSeconds() {
		int i1 = debugLevel;
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			if (!m1.liveMode) {
				m1 = this;
				if (i1 == 0) {
					if (m1.postProcessing) {
						return BarSizes.roundMillis(this.snapshotTime * 1000L) / 1000L;
					}

					m1 = this;
				}
			} else {
				m1 = this;
			}
		}

		return m1.snapshotTime;
	}

	/**
	 * Outside live mode the step goes through BarSizes.roundMillis and back to seconds; in live
	 * mode the raw step is used. getStepBarSize and the indicator base bars use this value.
	 */
	public long getRoundedStepSeconds() {
		int i1 = debugLevel;
		HmdsDataManager m1 = this;
		long l1;
		if (i1 == 0) {
			if (!m1.liveMode) {
				l1 = BarSizes.roundMillis(this.snapshotTime * 1000L) / 1000L;
				if (i1 == 0) {
					return l1;
				}
			}

			m1 = this;
		}

		l1 = m1.snapshotTime;
		return l1;
	}

	/**
	 * Line steps are 60 seconds outside live mode and snapshotTime in it.
	 */
	public long getLineStepSeconds() {
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (!m1.isLiveUpdate()) {
				return 60L;
			}

			m1 = this;
		}

		return m1.getSnapshotTime();
	}

	/**
	 * Outside live mode, the item count of the reference main series, or 0 when there is none or
	 * the collection is empty. In live mode, the item count of the first bid/ask series or first
	 * plain bar series, or 0 when that collection is empty.
	 */
	public int getItemCount() {
		int i1 = debugLevel;
		int u1 = this.liveMode ? 1 : 0;
		int i2;
		if (i1 == 0) {
			if (u1 == 0) {
				int seriesCount = this.getMainSeries().getSeriesCount();
				if (i1 == 0) {
					if (seriesCount < 1) {
						i2 = 0;
						if (i1 == 0) {
							return i2;
						}
					}

					seriesCount = this.findReferenceSeries();
				}

				int i3 = seriesCount;
				int i4 = i3;
				if (i1 == 0) {
					i4 = i4 != NO_SERIES ? this.getMainSeries().getItemCount(i3) : 0;
				}

				i2 = i4;
				if (i1 == 0) {
					return i2;
				}
			}

			u1 = this.bidAskActive ? 1 : 0;
		}

		BarSeriesCollection qb1;
		int d1;
		if (i1 == 0) {
			if (u1 != 0) {
				BarSeriesCollection qb2 = this.getBidAskBars();
				int i3;
				if (i1 == 0) {
					if (qb2.getSeriesCount() < 1) {
						i3 = 0;
					} else {
						qb2 = this.getBidAskBars();
						i3 = qb2.getItemCount(0);
					}
				} else {
					i3 = qb2.getItemCount(0);
				}

				i2 = i3;
				if (i1 == 0) {
					return i2;
				}
			}

			qb1 = this.getBars();
			if (i1 != 0) {
				d1 = qb1.getItemCount(0);
				int i3 = d1;
				return i3;
			}

			u1 = qb1.getSeriesCount();
		}

		if (u1 < 1) {
			d1 = 0;
		} else {
			qb1 = this.getBars();
			d1 = qb1.getItemCount(0);
		}

		i2 = d1;
		return i2;
	}

	public BarSize getStepBarSize() {
		return BarSizes.fromMillis(this.getRoundedStepSeconds() * 1000L);
	}

	/**
	 * In live mode, true makes pendingTime the current step; every other call returns it to 1.
	 */
	public void setPendingStep(boolean z1) {
		int i1 = debugLevel;
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			if (m1.isLiveUpdate() && z1) {
				this.pendingTime = this.snapshotTime;
				if (i1 == 0) {
					return;
				}
			}

			m1 = this;
		}

		m1.pendingTime = 1L;
	}

	/**
	 * Widens the span of bar times seen and passes the time on to the chart state.
	 */
	public void onBarTime(long l1) {
		this.minSourceTime = Math.min(this.minSourceTime, l1);
		this.maxSourceTime = Math.max(this.maxSourceTime, l1);
		this.getChartState().updateTime(l1);
	}

	/**
	 * Keeps the smallest start and the smallest end seen; for example, ranges (100, 500) then (50,
	 * 600) leave 50 and 500.
	 */
	public void onQueryRange(long l1, long l2) {
		int i1 = debugLevel;
		HmdsDataManager m1 = this;
		long l3;
		if (i1 == 0) {
			if (m1.minQueryStart > l1) {
				l3 = l1;
			} else {
				m1 = this;
				l3 = m1.minQueryStart;
			}
		} else {
			l3 = m1.minQueryStart;
		}

		this.minQueryStart = l3;
		HmdsDataManager m2 = this;
		long l4;
		if (i1 == 0) {
			if (m2.minQueryEnd > l2) {
				l4 = l2;
			} else {
				m2 = this;
				l4 = m2.minQueryEnd;
			}
		} else {
			l4 = m2.minQueryEnd;
		}

		this.minQueryEnd = l4;
	}

	/**
	 * False until a bar time has been seen; then true while the latest bar time is before the
	 * latest close time, so a bar at 15:59 with a close at 16:00 gives true.
	 */
	public boolean isBeforeClose() {
		int i1 = debugLevel;
		long l1 = this.maxSourceTime;
		int i2 = l1 < Long.MIN_VALUE ? -1 : (l1 == Long.MIN_VALUE ? 0 : 1);
		if (i1 == 0) {
			if (i2 == 0) {
				return false;
			}

			long l2 = this.maxSourceTime;
			long l3 = this.maxCloseTime;
			i2 = l2 < l3 ? -1 : (l2 == l3 ? 0 : 1);
		}

		if (i1 == 0) {
			i2 = i2 < 0 ? 1 : 0;
		}

		return (i2 & 1) != 0;
	}

	/**
	 * Keeps the latest close time seen for any key.
	 */
	public void onCloseTime(long l1) {
		HmdsDataManager m1 = this;
		long l2;
		if (debugLevel == 0) {
			if (m1.maxCloseTime < l1) {
				l2 = l1;
			} else {
				m1 = this;
				l2 = m1.maxCloseTime;
			}
		} else {
			l2 = m1.maxCloseTime;
		}

		this.maxCloseTime = l2;
		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, this,
				new Object[]{"New close time", TimeUtil.format(l1)});
	}

	/**
	 * Close minus first bar, reduced modulo one day. Example: 23400000 ms stays 23400000, and
	 * 108000000 gives 21600000. An exact nonzero multiple of a day, or a negative span, gives a
	 * full day of 86400000; a zero span gives 0.
	 */
	public long getSessionLength() {
		int i1 = debugLevel;
		long l1 = this.maxCloseTime - this.firstBarTime;
		long l2 = l1 % 86400000L;
		long l3 = l2;
		if (i1 == 0) {
			if (l3 <= 0L) {
				l3 = l1;
				if (i1 != 0) {
					return l3;
				}

				if (l3 != 0L) {
					return 86400000L;
				}
			}

			l3 = l2;
		}

		return l3;
	}

	/**
	 * Only primary keys count, and lastCloseTime only moves forward; a close equal to or earlier
	 * than the stored one is ignored.
	 */
	public void onPrimaryCloseTime(long l1, String s1) {
		int i1 = debugLevel;
		int c1 = this.isPrimaryKey(s1) ? 1 : 0;
		HmdsDataManager m1;
		if (i1 == 0) {
			if (c1 == 0) {
				DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINEST, this,
						new Object[]{"Ignoring close, because not primary", TimeUtil.format(l1), s1});
				return;
			}

			m1 = this;
			if (i1 != 0) {
				m1.lastCloseTime = l1;
				return;
			}

			long l2 = m1.lastCloseTime;
			c1 = l2 < l1 ? -1 : (l2 == l1 ? 0 : 1);
		}

		if (c1 >= 0) {
			return;
		}

		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINER, this,
				new Object[]{"New close time for primary", TimeUtil.format(l1)});
		m1 = this;
		m1.lastCloseTime = l1;
	}

	/**
	 * Tells whether older data should still be asked for. The answer is no when the requested
	 * window is already covered. It is yes when bars have arrived and the earliest bar time is not
	 * before the earliest query end. Otherwise it falls back to the earliest start time. The answer
	 * is no when no start time was reported, or when that time lies before both the earliest query
	 * start and the earliest query end. It is yes in every other case.
	 */
	public boolean needsMoreData() {
		int i1 = debugLevel;
		int i2 = this.isWithinRequestedRange() ? 1 : 0;
		if (i1 == 0) {
			if (i2 != 0) {
				return false;
			}

			long l1 = this.minSourceTime;
			long l2 = this.minQueryEnd;
			i2 = l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
		}

		if (i1 == 0) {
			if (i2 >= 0) {
				long l1 = this.minSourceTime;
				i2 = l1 < Long.MAX_VALUE ? -1 : (l1 == Long.MAX_VALUE ? 0 : 1);
				if (i1 != 0) {
					return (i2 & 1) != 0;
				}

				if (i2 != 0) {
					int i3 = 1;
					return (i3 & 1) != 0;
				}
			}

			long l1 = this.earliestTime;
			i2 = l1 < Long.MAX_VALUE ? -1 : (l1 == Long.MAX_VALUE ? 0 : 1);
		}

		if (i1 == 0) {
			if (i2 == 0) {
				return false;
			}

			long l1 = this.earliestTime;
			long l2 = this.minQueryEnd;
			i2 = l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
		}

		if (i1 != 0) {
			return (i2 & 1) != 0;
		}
		// Example: earliestTime 900 with minQueryEnd 1000 and minQueryStart 950 lies before both,
		// giving false; with minQueryStart 800 the result is true.
		if (i2 < 0) {
			long l1 = this.earliestTime;
			long l2 = this.minQueryStart;
			i2 = l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
			if (i1 != 0) {
				return (i2 & 1) != 0;
			}

			if (i2 < 0) {
				return false;
			}
		}

		i2 = 1;
		return (i2 & 1) != 0;
	}

	/**
	 * Needs both a query start and a query end to have been seen. When they exist but no bar
	 * time has arrived, the range counts as covered. When neither a requested start nor a
	 * requested end is set, it does not. Otherwise the earliest query start must be at or before the
	 * requested start, and the earliest query end at or after the requested end. A start of
	 * Long.MAX_VALUE always passes the first test.
	 */
	public boolean isWithinRequestedRange() {
		int i1 = debugLevel;
		long l1 = this.minQueryEnd;
		int i2 = l1 < Long.MAX_VALUE ? -1 : (l1 == Long.MAX_VALUE ? 0 : 1);
		if (i1 == 0) {
			label92: {
				if (i2 != 0) {
					long l2 = this.minQueryStart;
					int i3 = l2 < Long.MAX_VALUE ? -1 : (l2 == Long.MAX_VALUE ? 0 : 1);
					long l3;
					label90: {
						if (i1 == 0) {
							if (i3 == 0) {
								break label92;
							}

							l3 = this.minSourceTime;
							if (i1 != 0) {
								break label90;
							}

							i3 = l3 < Long.MAX_VALUE ? -1 : (l3 == Long.MAX_VALUE ? 0 : 1);
						}

						if (i3 == 0) {
							return true;
						}

						l3 = this.chartSettings.getRequestedStart();
					}

					long l4 = l3;
					long gc = this.chartSettings.getRequestedEnd();
					int i4 = l4 < Long.MAX_VALUE ? -1 : (l4 == Long.MAX_VALUE ? 0 : 1);
					if (i1 == 0) {
						long l5;
						if (i4 == 0) {
							i4 = gc < Long.MAX_VALUE ? -1 : (gc == Long.MAX_VALUE ? 0 : 1);
							if (i1 == 0) {
								if (i4 == 0) {
									return false;
								}

								l5 = this.minQueryStart;
								i4 = l5 < l4 ? -1 : (l5 == l4 ? 0 : 1);
							}
						} else {
							l5 = this.minQueryStart;
							i4 = l5 < l4 ? -1 : (l5 == l4 ? 0 : 1);
						}
					}

					if (i1 == 0) {
						if (i4 > 0) {
							int i5 = 0;
							return (i5 & 1) != 0;
						}

						// Example: with a requested span of 1000 to 2000, queries seen from 900 to
						// 2100 give true, while a seen end of 1900 gives false.
						long l5 = this.minQueryEnd;
						i4 = l5 < gc ? -1 : (l5 == gc ? 0 : 1);
					}

					if (i1 != 0) {
						return (i4 & 1) != 0;
					}

					if (i4 >= 0) {
						return true;
					}

					i4 = 0;
					return (i4 & 1) != 0;
				}
			}

			i2 = 0;
		}

		return (i2 & 1) != 0;
	}

	/**
	 * Only for realtime charts: true once a primary close time has been reported and it is not
	 * after the current time.
	 */
	public boolean isClosed() {
		int i1 = debugLevel;
		int s1 = this.isRealtime() ? 1 : 0;
		if (i1 == 0) {
			if (s1 == 0) {
				int i2 = 0;
				return (i2 & 1) != 0;
			}

			long l1 = this.lastCloseTime;
			s1 = l1 < Long.MIN_VALUE ? -1 : (l1 == Long.MIN_VALUE ? 0 : 1);
		}

		if (i1 == 0) {
			if (s1 == 0) {
				int i2 = 0;
				return (i2 & 1) != 0;
			}

			long l1 = this.lastCloseTime;
			long l2 = TimeUtil.currentTime();
			s1 = l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
		}

		if (i1 != 0) {
			return (s1 & 1) != 0;
		}
		if (s1 <= 0) {
			return true;
		}

		s1 = 0;
		return (s1 & 1) != 0;
	}

	/**
	 * Held back while events are pending; otherwise the chart state fires its update.
	 */
	public void fireUpdate() {
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (m1.hasPendingEvents()) {
				return;
			}

			DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this,
					new Object[]{"Firing update for chart datasets"});
			m1 = this;
		}

		m1.getChartState().fireUpdate();
	}

	public void resumeUpdates() {
		this.getChartState().resumeUpdates();
	}

	/**
	 * Resets the chart state's updates and clears the adjusted events.
	 */
	public void resetUpdates() {
		this.getChartState().resetUpdates();
		this.pendingState.clear();
	}

	protected void finishSeriesUpdate() {
		this.getChartState().finishSeriesUpdate();
	}

	/**
	 * Drops everything before l1 from the main, overlay, bar, bid/ask and volume collections. The
	 * RemovalFilter collects every graph's settings and is handed to both bar collections; series
	 * updates are finished first.
	 */
	public void removeBefore(long l1) {
		int i1 = debugLevel;
		RemovalFilter tb1 = new RemovalFilter(this);
		for (TwsGraphSettings settings : (Collection<TwsGraphSettings>) this.getSettingsMap().values()) {
			tb1.add(settings);
			if (i1 != 0) {
				return;
			}

			if (i1 != 0) {
				break;
			}
		}

		this.finishSeriesUpdate();
		DebugLog.log(ChartLogWriter.DebugArea.DATA, Level.FINEST, this, new Object[]{tb1});
		this.getMainSeries().removeBefore(l1);
		this.getOverlays().removeBefore(l1);
		this.getBars().removeBefore(l1, tb1);
		this.getBidAskBars().removeBefore(l1, tb1);
		this.getVolumeSeries().removeBefore(l1);
	}

	/**
	 * Drops everything after l1 from the same five collections that removeBefore trims.
	 */
	public void truncateAfter(long l1) {
		this.getMainSeries().truncateAfter(l1);
		this.getOverlays().truncateAfter(l1);
		this.getBars().truncateAfter(l1);
		this.getBidAskBars().truncateAfter(l1);
		this.getVolumeSeries().truncateAfter(l1);
	}

	/**
	 * Only in live mode: the first bid/ask series when bid/ask is active, else the first plain bar
	 * series. Returns null outside live mode or when there are no bars.
	 */
	public HighLowDataSeries getPrimarySeries() {
		int i1 = debugLevel;
		boolean u1 = this.liveMode;
		HmdsDataManager m1;
		label71: {
			if (i1 == 0) {
				if (!u1) {
					return null;
				}

				m1 = this;
				if (i1 != 0) {
					break label71;
				}

				u1 = m1.bidAskActive;
			}

			if (u1) {
				return this.getBidAskBars().getSeries(0);
			}

			m1 = this;
		}

		BarSeriesCollection qb1 = m1.getBars();
		if (i1 == 0) {
			if (qb1 == null) {
				return null;
			}

			qb1 = this.getBars();
		}

		if (i1 == 0) {
			if (qb1.getSeriesCount() <= 0) {
				return null;
			}

			qb1 = this.getBars();
		}

		return qb1.getSeries(0);
	}

	/**
	 * The volume chart series filed under the primary bar series' key; null outside live mode.
	 */
	public ChartSeries getPrimaryChartSeries() {
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (!m1.liveMode) {
				return null;
			}

			m1 = this;
		}

		HighLowDataSeries series = m1.getPrimarySeries();
		return (ChartSeries) this.getVolumeSeriesMap().get(series.getKey());
	}

	/**
	 * Removes data before one second short of the second day boundary; nothing happens when fewer
	 * than two boundaries are found.
	 */
	public void removeFirstTradingDay() {
		Long l1 = this.getSecondDayStart();
		Long l2 = l1;
		if (debugLevel == 0) {
			if (l2 == null) {
				return;
			}

			l2 = l1 - 1000L;
		}

		Long l3 = l2;
		DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINE, this,
				new Object[]{"Removing first trading day", TimeUtil.format(l3.longValue())});
		this.removeBefore(l3.longValue());
	}

	/**
	 * Takes the first boundary returned for Long.MIN_VALUE, then the next one asked for from that
	 * boundary plus 1 ms; null when either is missing.
	 */
	private Long getSecondDayStart() {
		TimeSeriesData e1 = this.getReferenceSeries();
		Long l1 = e1.nextDayBoundary(Long.MIN_VALUE);
		return l1 == null ? null : e1.nextDayBoundary(l1.longValue() + 1L);
	}

	public void startBarUpdates() {
		UpdateRouter rb1 = this.getBarUpdateHub();
		if (debugLevel == 0) {
			if (rb1 == null) {
				return;
			}

			rb1 = this.getBarUpdateHub();
		}

		rb1.start();
	}

	public void addBarUpdateListener(BarUpdateListener p1) {
		UpdateRouter rb1 = this.getBarUpdateHub();
		if (debugLevel == 0) {
			if (rb1 == null) {
				return;
			}

			rb1 = this.getBarUpdateHub();
		}

		rb1.addListener(p1);
	}

	/**
	 * A combo-leg key first recalculates the flow calculator; a missing calculator is reported,
	 * not thrown. An indicator key then runs through the price calculator with the callback passed
	 * down the handler chain, and its time is logged. Any other key finishes at once with -1.
	 */
	private void calculateIndicator(String s1, CalculationCallback b1, CalculationTask zd1) {
		int i1 = debugLevel;
		boolean c1 = ComboKeys.isComboLegKey(s1);
		if (i1 == 0) {
			label79: {
				if (c1) {
					FlowCalculator k1 = this.getFlowCalculator();
					if (i1 == 0) {
						if (k1 == null) {
							AppUtil.reportProblem("calculator for combo is not set");
							break label79;
						}

						k1 = this.getFlowCalculator();
					}

					k1.recalculate();
					if (i1 != 0) {
						AppUtil.reportProblem("calculator for combo is not set");
					}
				}
			}

			c1 = IndicatorDefinition.isIndicatorKey(s1);
		}

		boolean z1 = c1;
		if (z1) {
			long currentTimeMillis = System.currentTimeMillis();
			this.runIndicatorCalculation(s1, b1, zd1);
			long l1 = System.currentTimeMillis() - currentTimeMillis;
			DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.FINE, this,
					new Object[]{"Calculated indicator", s1, l1 + "ms"});
			if (i1 == 0) {
				return;
			}
		}

		b1.onFinished(-1);
	}

	/**
	 * Each handler is built with the next one, ending at the result handler that holds b1; the
	 * outermost IndicatorDataHandler goes to the price calculator with the task.
	 */
	private void runIndicatorCalculation(String s1, CalculationCallback b1, CalculationTask zd1) {
		IndicatorResultHandler r1 = new IndicatorResultHandler(this, s1, b1);
		IndicatorStageHandler s2 = new IndicatorStageHandler(this, s1, r1, zd1);
		IndicatorDataHandler t1 = new IndicatorDataHandler(this, s1, s2);
		this.getPriceCalculator().calculate(s1, t1, zd1);
	}

	private void setVolumeSeriesSuppressed(String s1, boolean z1) {
		ChartSeries c1 = (ChartSeries) this.getVolumeSeriesMap().get(s1);
		ChartSeries c2 = c1;
		if (debugLevel == 0) {
			if (c2 == null) {
				return;
			}

			c2 = c1;
		}

		c2.setSuppressed(z1);
	}

	/**
	 * Indicators take the indicator path; every other graph removes its display series and base
	 * bars.
	 */
	protected void removeGraphData(GraphKey key, String s1, TwsGraphSettings settings) {
		if (settings.isIndicator()) {
			this.removeIndicator(settings);
			if (debugLevel == 0) {
				return;
			}
		}

		this.removeBarGraph(key, s1, settings);
	}

	/**
	 * Does nothing while the chart settings still use this indicator. Otherwise each output leaves
	 * the display, and inputs that are not price bars are removed recursively when shown. The
	 * first price-bar input removes the base bar graph at the step bar size; later price-bar
	 * inputs share it and are skipped.
	 */
	protected void removeIndicator(TwsGraphSettings settings) {
		int i1 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this, new Object[]{"Removing indicator", settings});
		boolean a1 = this.chartSettings.isInUse(settings);
		label145: {
			if (i1 == 0) {
				if (!a1) {
					break label145;
				}

				DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
						new Object[]{"Indicator is still needed"});
			}

			if (i1 == 0) {
				return;
			}
		}

		String[] ss = settings.getIndicator().getSeriesNames(settings);
		String[] ss1 = settings.getIndicator().getSeriesKeys(settings);
		int i2 = 0;

		while (true) {
			if (i2 < settings.getIndicator().getOutputCount()) {
				this.removeSeriesFromDisplay(TwsGraphSettings.createKey(ss[i2], settings.getDataSource()), ss1[i2], settings);
				++i2;
				if (i1 != 0) {
					break;
				}

				if (i1 == 0) {
					continue;
				}
			}

			OutputInfo[] os = settings.getIndicator().getInputs();
			boolean z1 = false;
			int i3 = 0;
			int i4 = 0;

			do {
				if (i3 >= os.length) {
					break;
				}

				boolean c1 = os[i3].usesPriceBars();
				label165: {
					if (i1 == 0) {
						if (!c1) {
							// i4 advances only for non-price inputs and is the index passed to
							// getInputSettings.
							this.removeIndicatorInput(settings, i4++, os[i3].isInputShown());
							break label165;
						}

						c1 = z1;
					}

					if (!c1) {
						TwsGraphSettings settings1 = settings.withBarSize(this.getStepBarSize());
						this.removeBarGraph(settings1.getGraphKey(), settings1.getKey(), settings1);
						z1 = true;
						if (i1 != 0) {
							this.removeIndicatorInput(settings, i4++, os[i3].isInputShown());
						}
					}
				}

				++i3;
			} while (i1 == 0);
			break;
		}
	}

	/**
	 * Indicators are removed under the given key. Other graphs remove one display entry per series
	 * name the data source lists, each with a key built from that name.
	 */
	protected void removeSeriesFromDisplay(GraphKey key, String s1, TwsGraphSettings settings) {
		int i1 = debugLevel;
		TwsGraphSettings settings1 = settings;
		if (i1 == 0) {
			if (settings1.isIndicator()) {
				this.removeGraphFromDisplay(key, s1, settings);
				return;
			}

			settings1 = settings;
		}

		String[] ss = settings1.getDataSource().getSeriesNames(settings, ComboKeys.getSeriesPrefix(settings));
		String[] ss1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey());
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
				new Object[]{"Removing graphs from display", Integer.valueOf(ss.length)});
		int i2 = 0;

		while (i2 < ss.length) {
			this.removeGraphFromDisplay(TwsGraphSettings.createKey(ss[i2], settings.getDataSource()), ss1[i2], settings);
			++i2;
			if (i1 != 0) {
				return;
			}

			if (i1 != 0) {
				break;
			}
		}

		if (i1 == 0) {
			return;
		}

		this.removeGraphFromDisplay(key, s1, settings);
	}

	/**
	 * Only inputs that were shown have a display of their own to remove.
	 */
	protected void removeIndicatorInput(TwsGraphSettings settings, int i1, boolean z1) {
		if (z1) {
			this.removeIndicator(settings.getInputSettings(i1, false));
		}
	}

	protected void removeBarGraph(GraphKey key, String s1, TwsGraphSettings settings) {
		this.removeSeriesFromDisplay(key, s1, settings);
		this.removeIndicatorBars(s1);
	}

	protected void removeIndicatorBars(String s1) {
		this.removeIndicatorBars(s1, this.getChartState());
	}

	/**
	 * Removes the base bars and their volume entry for key s1 from the given chart state.
	 */
	protected void removeIndicatorBars(String s1, ChartState v1) {
		v1.getIndicatorBars().remove(s1);
		v1.getVolumeSeriesMap().remove(s1);
	}

	/**
	 * A destroyed manager does nothing. Otherwise show ratios are recomputed before the main
	 * collection is told it changed, and the listener is told unless events are still pending.
	 */
	private void refreshChart() {
		int i1 = debugLevel;
		boolean z1 = this.isDestroyed();
		HmdsDataManager m1;
		if (i1 == 0) {
			if (z1) {
				return;
			}

			this.computeShowRatios();
			this.getMainSeries().notifyChanged();
			m1 = this;
			if (i1 != 0) {
				m1.chartListener.onChartChanged();
				return;
			}

			z1 = m1.hasPendingEvents();
		}

		if (z1) {
			return;
		}
		m1 = this;
		m1.chartListener.onChartChanged();
	}

	/**
	 * Looks up the ratio stored under "<i1>;<trades source name>", the format computeShowRatios
	 * uses with a symbol in place of i1; 1.0 when none is stored.
	 */
	public double getShowRatio(int i1) {
		String s1 = this.ratioKey(Integer.toString(i1), DataSources.TRADES.getName());
		Double d1 = (Double) this.showRatioMap.get(s1);
		Double d2 = d1;
		if (debugLevel == 0) {
			if (d2 == null) {
				return 1.0;
			}

			d2 = d1;
		}

		return d2;
	}

	/**
	 * Rebuilds the ratio of every main series and caches it per symbol and source. Fixed-scale
	 * graphs use their fixed ratio, and dual-axis graphs scale against the first dual-axis series.
	 * All others scale against the primary graph.
	 */
	private void computeShowRatios() {
		int i1 = debugLevel;
		this.showRatioMap.clear();
		TwsGraphSettings settings = this.getChartSettings().getPrimaryGraph();
		TimeSeriesData e1 = this.getReferenceSeries();
		TwsGraphSettings settings1 = null;
		TimeSeriesData e2 = null;
		int i2 = 0;

		while (i2 < this.getMainSeries().getSeriesCount()) {
			ChartSeries c1 = this.getMainSeries().getChartSeries(i2);
			String s1 = c1.getKey();
			TwsGraphSettings settings2 = (TwsGraphSettings) this.getSettingsMap().get(s1);
			if (i1 == 0) {
				label92: {
					if (settings2 != null) {
						TwsGraphSettings settings3 = settings2;
						if (i1 == 0) {
							// Primary graphs and graphs without a symbol keep whatever ratio their
							// series already holds, and no entry is stored for them.
							if (settings3.isPrimary() && i1 == 0) {
								break label92;
							}

							settings3 = settings2;
						}

						String s2 = settings3.getSymbol();
						String s3 = s2;
						if (i1 == 0) {
							if (AppUtil.isEmpty(s3) && i1 == 0) {
								break label92;
							}

							s3 = this.ratioKey(s2, settings2.getDataSource().getName());
						}

						String s4 = s3;
						Double d1 = (Double) this.showRatioMap.get(s4);
						label68: {
							if (i1 == 0) {
								if (d1 == null) {
									break label68;
								}

								DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE,
										"Show ratio for " + s1 + " already known", new Object[]{d1});
								c1.setShowRatio(d1.doubleValue());
							}

							if (i1 == 0) {
								break label92;
							}
						}

						TwsGraphSettings settings4 = settings2;
						double eb1;
						label63: {
							if (i1 == 0) {
								if (settings4.getScaleType() == TwsGraphSettings.ScaleType.FIXED) {
									eb1 = settings2.getFixedShowRatio();
									DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE,
											"Using fixed show ratio for " + s1, new Object[]{Double.valueOf(eb1)});
									if (i1 == 0) {
										break label63;
									}
								}

								settings4 = settings2;
							}

							label58: {
								if (i1 == 0) {
									if (settings4.getAxisSelection() != TwsGraphSettings.AxisSelection.DUAL) {
										break label58;
									}

									// On a dual axis the first such series becomes the base with
									// ratio 1.0; later dual-axis series are scaled against it
									// instead of the primary.
									settings4 = settings1;
								}

								if (settings4 == null) {
									eb1 = 1.0;
									settings1 = settings2;
									e2 = this.getMainSeries().getDataSeries(i2);
									DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE,
											"Using " + s1 + " as base for second Y-axis", new Object[0]);
									if (i1 == 0) {
										break label63;
									}
								}

								eb1 = this.computeShowRatio(settings1, e2, c1);
								DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE,
										"Calculated show ratio for " + s1 + " (second Y-axis)",
										new Object[]{Double.valueOf(eb1)});
								if (i1 == 0) {
									break label63;
								}
							}

							// All remaining series are scaled against the primary graph's
							// reference series.
							eb1 = this.computeShowRatio(settings, e1, c1);
							DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, "Calculated show ratio for " + s1,
									new Object[]{Double.valueOf(eb1)});
						}

						c1.setShowRatio(eb1);
						this.showRatioMap.put(s4, eb1);
					}
				}

				++i2;
			}

			if (i1 != 0) {
				break;
			}
		}
	}

	private String ratioKey(String s1, String s2) {
		return s1 + ";" + s2;
	}

	/**
	 * Returns 1.0 when no scaling applies: a composite base that is not composite-only, a
	 * scale-independent source shared by both, compare mode without normalize-all, or the same
	 * symbol on both. Otherwise the ratio is the base value divided by the series value, one
	 * minute before the base's last time.
	 */
	private double computeShowRatio(TwsGraphSettings settings, TimeSeriesData e1, ChartSeries c1) {
		int i1 = debugLevel;
		TwsGraphSettings settings1 = settings;
		if (i1 == 0) {
			if (settings1.getCompositeData().isComposite()) {
				settings1 = settings;
				if (i1 == 0) {
					if (!settings1.getCompositeData().isCompositeOnly()) {
						return 1.0;
					}

					settings1 = c1.getSettings();
				}
			} else {
				settings1 = c1.getSettings();
			}
		}

		TwsGraphSettings settings2 = settings1;
		DataSource v1 = settings.getDataSource();
		boolean ac;
		label64: {
			if (i1 == 0) {
				if (v1 != settings2.getDataSource()) {
					ac = this.getChartSettings().isCompareMode();
					break label64;
				}

				v1 = settings.getDataSource();
			}

			ac = v1.isScaleIndependent();
			if (i1 == 0) {
				if (ac) {
					return 1.0;
				}

				ac = this.getChartSettings().isCompareMode();
			}
		}

		if (i1 == 0) {
			if (ac) {
				ac = this.getChartSettings().isNormalizeAll();
				if (i1 == 0) {
					if (!ac) {
						return 1.0;
					}

					ac = AppUtil.areEqual(settings.getSymbol(), settings2.getSymbol());
				}
			} else {
				ac = AppUtil.areEqual(settings.getSymbol(), settings2.getSymbol());
			}
		}

		if (ac) {
			return 1.0;
		}
		// Example: one minute before the base's last time the base reads 150.0 and the series
		// 30.0, giving 5.0. Double.MAX_VALUE on either side, or a series value of 0, gives 1.0.
		long l1 = e1.getLastTime() - 60000L;
		double a1 = c1.getValueAt(l1);
		double a2 = e1.getValueAt(l1);
		double d1 = 1.0;
		double d2 = a1;
		if (i1 == 0) {
			if (d2 != Double.MAX_VALUE) {
				d2 = a2;
				if (i1 != 0) {
					return d2;
				}

				if (d2 != Double.MAX_VALUE) {
					d2 = a1;
					if (i1 != 0) {
						return d2;
					}

					if (d2 != 0.0) {
						d1 = a2 / a1;
					}
				}
			}

			d2 = d1;
		}

		return d2;
	}

	/**
	 * False when there is no reference series or it holds no data.
	 */
	public boolean hasReferenceData() {
		int i1 = debugLevel;
		TimeSeriesData e1 = this.getReferenceSeries();
		TimeSeriesData e2 = e1;
		if (i1 == 0) {
			if (e2 == null) {
				boolean z1 = false;
				return z1;
			}

			e2 = e1;
		}

		boolean s1 = e2.hasData();
		if (i1 != 0) {
			return s1;
		}
		if (s1) {
			return true;
		}

		s1 = false;
		return s1;
	}

	/**
	 * Live mode uses the primary bar series. Otherwise the qualifying main series from
	 * findReferenceSeries is used, falling back to index 0 when none qualifies.
	 */
	public TimeSeriesData getReferenceSeries() {
		int u1 = this.liveMode ? 1 : 0;
		if (debugLevel == 0) {
			if (u1 != 0) {
				return this.getPrimarySeries();
			}

			u1 = this.findReferenceSeries();
		}

		int i1 = u1;
		return i1 != NO_SERIES ? this.getMainSeries().getDataSeries(i1) : this.getMainSeries().getDataSeries(0);
	}

	public double getValueAt(long l1) {
		return this.getReferenceSeries().getValueAt(l1);
	}

	/**
	 * Only realtime charts have updaters to remove; indicators remove their dependencies, and
	 * other graphs remove their own observer.
	 */
	private void removeUpdaters(String s1, TwsGraphSettings settings) {
		int i1 = debugLevel;
		if (settings != null) {
			boolean s2 = this.isRealtime();
			if (i1 == 0) {
				if (!s2) {
					return;
				}

				s2 = settings.isIndicator();
			}

			if (s2) {
				this.removeIndicatorUpdaters(s1, settings);
				if (i1 == 0) {
					return;
				}
			}

			this.removeUpdater(s1);
		}
	}

	/**
	 * Undoes what initIndicator set up. Each input drops its price-calculator dependency on s1,
	 * and the IndicatorUpdater is removed only from the first input's updater, where initIndicator
	 * attached it.
	 */
	protected void removeIndicatorUpdaters(String s1, TwsGraphSettings settings) {
		int i1 = debugLevel;
		int i2 = 1;
		OutputInfo[] os = settings.getIndicator().getInputs();
		int i3 = 0;
		int i4 = 0;

		while (i3 < os.length) {
			TwsGraphSettings settings1 = settings;
			if (os[i3].isIndicatorInput()) {
				settings1 = settings.getInputSettings(i4++, true);
			}

			// Indicator inputs use their input settings at the step bar size for the dependency
			// key; bar inputs use the indicator settings' own key.
			TwsGraphSettings settings2 = settings1.withBarSize(this.getStepBarSize());
			label70: {
				if (i1 == 0) {
					if (!os[i3].isIndicatorInput()) {
						this.getPriceCalculator().removeDependency(settings1.getKey(), s1);
						break label70;
					}

					this.getPriceCalculator().removeDependency(settings2.getKey(), s1);
				}

				if (i1 != 0) {
					this.getPriceCalculator().removeDependency(settings1.getKey(), s1);
				}
			}

			if (i2 != 0) {
				BarUpdateSeries uf1 = this.getSourceUpdater(settings2.getKey());
				if (os[i3].isIndicatorInput()) {
					uf1 = this.getAverageUpdater(settings2.getKey(), settings1.getKey());
				}

				BarUpdateSeries uf2 = uf1;
				if (i1 == 0) {
					if (uf2 != null) {
						uf2 = uf1;
						uf2.removeObserver(s1);
					}
				} else {
					uf2.removeObserver(s1);
				}

				i2 = 0;
			}

			++i3;
			if (i1 != 0) {
				break;
			}
		}
	}

	/**
	 * Finds the observer filed under s1 in the live update wrapper, or else in the router, and
	 * removes it. A stoppable observer is also stopped and leaves the observers list.
	 */
	private void removeUpdater(String s1) {
		int i1 = debugLevel;
		Object o1 = null;
		HmdsDataManager m1 = this;
		Observer observer;
		Observer observer1;
		if (i1 == 0) {
			if (m1.liveMode) {
				observer = this.getUpdateWrapper();
				if (i1 != 0) {
					observer1 = observer;
				} else if (observer != null) {
					observer1 = this.getUpdateWrapper().getObserver(s1);
					this.getUpdateWrapper().removeObserver(s1);
				} else {
					m1 = this;
					observer = m1.getBarUpdateHub().getObserver(s1);
					observer1 = observer;
					this.getBarUpdateHub().removeObserver(s1);
				}
			} else {
				m1 = this;
				observer = m1.getBarUpdateHub().getObserver(s1);
				observer1 = observer;
				this.getBarUpdateHub().removeObserver(s1);
			}
		} else {
			observer = m1.getBarUpdateHub().getObserver(s1);
			observer1 = observer;
		}

		if (observer1 instanceof StoppableObserver) {
			this.stopObserver((StoppableObserver) observer1);
		}
	}

	protected void removeOverlay(GraphKey key, TwsGraphSettings settings) {
		this.removeOverlay(key, settings, this.getOverlays());
	}

	protected void removeOverlay(GraphKey key, TwsGraphSettings settings, OverlayCollection b1) {
		b1.removeOverlay(settings.getOverlayDescriptor(), key);
	}

	protected void removeSeries(GraphKey key, String s1) {
		this.removeSeries(key, s1, this.getChartState());
	}

	/**
	 * Series leave the main and volume collections by the graph key's string, while the maps are
	 * keyed by s1; the settings entry for s1 goes last. A null key or an empty s1 leaves
	 * everything in place.
	 */
	protected void removeSeries(GraphKey key, String s1, ChartState v1) {
		int i1 = debugLevel;
		if (key != null) {
			Object o1 = s1;
			if (i1 == 0) {
				if (!AppUtil.isNotEmpty((String) o1)) {
					return;
				}

				o1 = v1.getChartSeries().get(s1);
			}

			ChartSeries c1 = (ChartSeries) o1;
			ChartSeries c2 = c1;
			if (i1 == 0) {
				if (c2 != null) {
					v1.getMainSeries().removeSeries(key.getKey());
					v1.getChartSeries().remove(s1);
				}

				c2 = (ChartSeries) this.getVolumeSeriesMap().get(s1);
			}

			ChartSeries c3 = c2;
			if (i1 == 0) {
				if (c3 != null) {
					v1.getVolumeSeries().removeSeries(key.getKey());
					v1.getVolumeSeriesMap().remove(s1);
				}

				DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this, new Object[]{"Removing series", c1, c3});
				v1.getGraphSettings().remove(s1);
			}
		}
	}

	/**
	 * Returns each step, flag and time field to its constructed value, except that primaryFlagA
	 * and primaryFlagB become false and closeOnlyMode copies liveMode. It also drops the update
	 * observer, copies the session from the settings and detaches the five-second updaters. The
	 * price calculator and the extension instance are reset last.
	 */
	protected void resetState() {
		this.setSnapshotTime(DEFAULT_STEP_SECONDS);
		this.primaryFlagA = false;
		this.primaryFlagB = false;
		this.getChartState().setUpdateObserver(null);
		this.closeOnlyMode = this.liveMode;
		this.setBarSizeSeconds(DEFAULT_BAR_SECONDS);
		this.approxStepSet = false;
		this.bidAskActive = false;
		this.postProcessing = false;
		this.getChartState().setSession(this.chartSettings.getSession());
		this.liveStartTime = Long.MAX_VALUE;
		this.minSourceTime = Long.MAX_VALUE;
		this.minQueryStart = Long.MAX_VALUE;
		this.minQueryEnd = Long.MAX_VALUE;
		this.maxSourceTime = Long.MIN_VALUE;
		this.maxCloseTime = Long.MIN_VALUE;
		this.lastCloseTime = Long.MIN_VALUE;
		this.earliestTime = Long.MAX_VALUE;
		this.firstBarTime = Long.MAX_VALUE;
		this.primaryDataLoaded = false;
		this.clearFiveSecondUpdaters();
		this.pendingState.clear();
		this.showRatioMap.clear();
		this.resetCalculators();
	}

	/**
	 * The price calculator is reset, and the extension manager, when present, releases this
	 * manager's instance id.
	 */
	protected void resetCalculators() {
		this.getPriceCalculator().reset();
		ExtensionManager fe1 = Extensions.getManager();
		if (debugLevel == 0) {
			if (fe1 == null) {
				return;
			}

			fe1 = Extensions.getManager();
		}

		fe1.releaseInstance(this.instanceId);
	}

	/**
	 * Resets chart state and drops the flow calculator, then cancels every non-null result
	 * processor and empties the map.
	 */
	private void clearProcessors() {
		int i1 = debugLevel;
		this.getChartState().reset();
		this.getChartState().setFlowCalculator(null);
		for (ResultProcessor g1 : (Collection<ResultProcessor>) this.resultProcessors.values()) {
			if (i1 != 0) {
				return;
			}

			ResultProcessor g2 = g1;
			if (i1 == 0) {
				if (g2 != null) {
					g2 = g1;
					g2.cancel();
				}
			} else {
				g2.cancel();
			}

			if (i1 != 0) {
				break;
			}
		}

		this.resultProcessors.clear();
	}

	private void clearChartState() {
		this.getChartState().clear();
		this.indicatorInfos.clear();
	}

	/**
	 * Adds the graphs in the order of the settings' graph keys; z1 is passed on and defers
	 * indicator initialisation.
	 */
	private void addAllGraphs(boolean z1) {
		for (GraphKey key : (Vector<GraphKey>) this.chartSettings.getGraphKeys()) {
			this.addGraph(this.chartSettings.getGraph(key), z1);
			if (debugLevel != 0) {
				break;
			}
		}
	}

	/**
	 * The single factory for chart series here, so a subclass can supply its own type.
	 */
	public ChartSeries createChartSeries(String s1, FreeChartBridge b1, TwsGraphSettings settings, boolean z1) {
		return new ChartSeries(s1, b1, settings, z1);
	}

	/**
	 * Only the source's main series are shown: as overlays when the graph is an overlay, otherwise
	 * in the main collection. Every series goes into the chart-series map, but only main-series
	 * keys get a settings entry. resultProcessors holds one processor per data source, so a later
	 * graph with the same source replaces the earlier one. The volume series is filed under the
	 * first name and key.
	 */
	protected void registerLineGraph(TwsGraphSettings settings, BarUpdateSeries uf1, ChartSeries[] cs, ChartSeries c1) {
		int i1 = debugLevel;
		String[] ss = settings.getDataSource().getSeriesNames(settings, ComboKeys.getSeriesPrefix(settings));
		String[] ss1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey());
		int i2 = 0;
		int c2;
		while (true) {
			if (i2 < cs.length) {
				// The first loop puts only main series on display, as overlays or in the main
				// collection; the source's other series are filed only in the maps below.
				c2 = settings.getDataSource().isMainSeries(settings, ss1[i2]) ? 1 : 0;
				if (i1 != 0) {
					break;
				}

				label293: {
					if (i1 == 0) {
						if (c2 == 0 && i1 == 0) {
							break label293;
						}

						c2 = settings.isOverlay() ? 1 : 0;
					}

					if (c2 != 0) {
						this.addOverlay(ss[i2], settings.getOverlayDescriptor(), settings.getDataSource(), cs[i2], true, SeriesStyle.DEFAULT);
						if (i1 != 0) {
							this.getMainSeries().addSeries(ss[i2], cs[i2], SeriesStyle.DEFAULT);
						}
					} else {
						this.getMainSeries().addSeries(ss[i2], cs[i2], SeriesStyle.DEFAULT);
					}
				}

				++i2;
				if (i1 == 0) {
					continue;
				}
			}

			c2 = 0;
			break;
		}

		int i3 = c2;
		while (true) {
			if (i3 < cs.length) {
				this.getChartSeriesMap().put(ss1[i3], cs[i3]);
				if (i1 == 0) {
					DataSource v1 = settings.getDataSource();
					if (i1 != 0) {
						break;
					}

					if (v1.isMainSeries(settings, ss1[i3])) {
						this.getSettingsMap().put(ss1[i3], settings);
					}

					++i3;
				}

				if (i1 == 0) {
					continue;
				}
			}

			this.resultProcessors.put(settings.getDataSource(), settings.getDataSource().createProcessor(this, settings));
			break;
		}

		if (i1 == 0 && c1 != null) {
			this.getVolumeSeries().addSeries(ss[0], c1, SeriesStyle.DEFAULT);
			this.getVolumeSeriesMap().put(ss1[0], c1);
		}
	}

	/**
	 * In live mode with an update wrapper, the observer joins the wrapper and the wrapper is
	 * returned. Otherwise the observer joins the router. For a primary graph that
	 * needsRouterRestart, the chart listener is set and liveStartTime is taken from the router's
	 * start date; only then is the router started. Five-second updates are switched on when the
	 * graph qualifies and never switched off here.
	 */
	private BarUpdateSeries registerLineUpdater(TwsGraphSettings settings, String s1, UpdateObserver w1) {
		int i1 = debugLevel;
		Object o1 = null;
		boolean u1 = this.liveMode;
		if (i1 == 0) {
			label99: {
				if (u1) {
					UpdateObserver w2 = this.getUpdateWrapper();
					if (i1 == 0) {
						if (w2 == null) {
							break label99;
						}

						w2 = w1;
					}

					if (i1 == 0) {
						if (w2 != null) {
							this.getUpdateWrapper().addObserver(s1, w1);
						}

						w2 = this.getUpdateWrapper();
					}

					return w2;
				}
			}

			u1 = settings.isPrimary();
		}

		label87: {
			if (i1 == 0) {
				if (!u1) {
					u1 = false;
					break label87;
				}

				u1 = this.needsRouterRestart();
			}

			if (i1 == 0) {
				if (u1) {
					u1 = true;
				} else {
					u1 = false;
				}
			}
		}

		boolean z1 = u1;
		if (i1 == 0) {
			if (z1) {
				this.getChartState().setChartListener(this.chartListener);
				this.liveStartTime = this.getBarUpdateHub().getStartDate().getTime();
			}
		} else {
			this.liveStartTime = this.getBarUpdateHub().getStartDate().getTime();
		}

		// A null observer is not added, though a primary graph may still start the router below.
		if (w1 != null) {
			this.getBarUpdateHub().addObserver(s1, w1);
		}

		boolean c1 = this.usesFiveSecondUpdates(settings);
		if (i1 == 0) {
			if (c1) {
				this.getBarUpdateHub().setFiveSecondUpdates(true);
			}

			c1 = z1;
		}

		if (c1) {
			this.getBarUpdateHub().start();
		}

		return this.getBarUpdateHub();
	}

	/**
	 * Indicators take the indicator path. Other line graphs need a primary graph and are built
	 * only when their source supports the chart duration at the primary graph's bar size.
	 */
	protected void addLineGraph(TwsGraphSettings settings, ContractDetails nf1, boolean z1) {
		int i1 = debugLevel;
		TwsGraphSettings settings1 = settings;
		if (i1 == 0) {
			if (settings1.isIndicator()) {
				this.addIndicator(settings, z1);
				if (i1 == 0) {
					return;
				}
			}

			settings1 = this.chartSettings.getPrimaryGraph();
		}

		TwsGraphSettings settings2 = settings1;
		TwsGraphSettings settings3 = settings2;
		if (i1 == 0) {
			if (settings3 == null) {
				return;
			}

			settings3 = settings;
		}

		if (settings3.getDataSource().supports(this.chartSettings.getDuration(), settings2.getBarSize())) {
			this.createLineGraph(settings, nf1);
		}
	}

	/**
	 * Marks post-processing, then rejects bid/ask graphs with IllegalArgumentException; z1 decides
	 * whether initialisation is deferred.
	 */
	protected void addIndicator(TwsGraphSettings settings, boolean z1) {
		this.postProcessing = true;
		if (debugLevel == 0) {
			if (settings.isBidAsk()) {
				throw new IllegalArgumentException("Error: Calculated Value based on Bid/Ask Graph is not supported");
			}

			this.createIndicator(settings, z1, true);
		}
	}

	/**
	 * Makes one chart series per series key of the source, an optional volume series, a combo
	 * calculator for combo graphs and, in realtime charts, a line updater. Then it files them all
	 * through registerLineGraph.
	 */
	protected void createLineGraph(TwsGraphSettings settings, ContractDetails nf1) {
		int i1 = debugLevel;
		DataSource v1 = settings.getDataSource();
		settings.setStandalone(this.isStandaloneGraph(settings));
		ChartSeries[] cs = new ChartSeries[v1.getSeriesCount(settings)];
		boolean z1 = settings.isHidden();
		int i2 = 0;
		boolean z2;

		while (true) {
			label157: {
				if (i2 < cs.length) {
					cs[i2] = this.createChartSeries(v1.getSeriesKeys(settings, settings.getKey())[i2], this.freeChartBridge, settings, false);
					if (i1 != 0) {
						break label157;
					}

					ChartSeries c1 = cs[i2];
					// A series whose style is not visible is suppressed rather than hidden; the
					// hidden state comes from the graph settings below.
					boolean a1 = cs[i2].getStyle().isVisible();
					if (i1 == 0) {
						a1 = !a1;
					}

					c1.setSuppressed(a1);
					// Fixed-style sources keep their series as made; other sources get the tick
					// flag and the graph's hidden state.
					if (!settings.getDataSource().isFixedStyle() || i1 != 0) {
						ChartSeries c2 = cs[i2];
						// Tick data when the contract symbol has a tick prefix or the source is a
						// tick source.
						boolean a2 = isTickContract(nf1);
						if (i1 == 0) {
							if (!a2) {
								a2 = settings.getDataSource().isTickSource();
								if (i1 == 0) {
									if (!a2) {
										a2 = false;
									} else {
										a2 = true;
									}
								}
							} else {
								a2 = true;
							}
						}

						c2.setTickData(a2);
						cs[i2].setHidden(z1);
					}

					++i2;
					if (i1 == 0) {
						continue;
					}
				}

				// Volume is shown only for TRADES graphs that ask for it and are not on an index.
				if (settings.isShowVolume() && v1 == DataSources.TRADES && settings.getSecurityType() != SecurityType.INDEX) {
					z2 = true;
					break;
				}
			}

			z2 = false;
			break;
		}

		boolean z3 = z2;
		ChartSeries c1 = null;
		if (i1 == 0) {
			if (z3) {
				// A volume series sets pendingTime back to 1 and shares the graph's hidden state
				// as suppression.
				this.pendingTime = 1L;
				c1 = this.createChartSeries(v1.getSeriesKeys(settings, settings.getKey())[0], this.freeChartBridge, settings, false);
				c1.setSuppressed(z1);
			}
		} else {
			c1 = this.createChartSeries(v1.getSeriesKeys(settings, settings.getKey())[0], this.freeChartBridge, settings, false);
			c1.setSuppressed(z1);
		}

		ComboLineCalculator m1 = null;
		int zb = settings.isCombo() ? 1 : 0;
		label170: {
			if (i1 == 0) {
				if (zb == 0) {
					break label170;
				}

				zb = cs.length;
			}

			// The combo calculator needs the first two series; a source with fewer is reported,
			// and the graph is built without a calculator.
			if (zb > 1) {
				m1 = this.createComboLineCalculator(nf1, settings, cs[0], cs[1]);
			} else {
				AppUtil.reportProblem("combo with wrong source type: " + v1 + " " + settings);
			}
		}

		BarUpdateSeries uf1 = null;
		HmdsDataManager m2 = this;
		if (i1 == 0) {
			if (m2.isRealtime()) {
				m2 = this;
				uf1 = m2.createLineUpdater(cs, settings, nf1, z3, c1, m1);
			}
		} else {
			uf1 = m2.createLineUpdater(cs, settings, nf1, z3, c1, m1);
		}

		this.registerLineGraph(settings, uf1, cs, c1);
	}

	/**
	 * Combo graphs use a ComboLineUpdater over the calculator; other graphs ask the data source,
	 * which may return null. A non-null updater is started, recorded and activated before it is
	 * registered under the first series key.
	 */
	private BarUpdateSeries createLineUpdater(ChartSeries[] cs, TwsGraphSettings settings, ContractDetails nf1, boolean z1,
			ChartSeries c1, ComboLineCalculator m1) {
		int i1 = debugLevel;
		TwsGraphSettings settings1 = settings;
		UpdateObserver w1;
		if (i1 == 0) {
			if (settings1.isCombo()) {
				w1 = new ComboLineUpdater(this.chartListener, m1);
				if (i1 != 0) {
					settings1 = settings;
					w1 = settings1.getDataSource().createLineUpdater(this.chartListener, nf1, cs, z1, c1);
				}
			} else {
				settings1 = settings;
				w1 = settings1.getDataSource().createLineUpdater(this.chartListener, nf1, cs, z1, c1);
			}
		} else {
			w1 = settings1.getDataSource().createLineUpdater(this.chartListener, nf1, cs, z1, c1);
		}

		BarUpdateSeries uf1 = w1;
		if (i1 == 0) {
			if (uf1 != null) {
				this.startObserver(w1);
				w1.activate();
			}

			uf1 = this.registerLineUpdater(settings, cs[0].getKey(), w1);
		}

		return uf1;
	}

	/**
	 * Builds one bid/ask bar series keyed by the source's third series key, with step and bar
	 * width in milliseconds. It marks bid/ask active so that the live getters read the bid/ask
	 * bars.
	 */
	protected void addBidAskBarGraph(TwsGraphSettings settings, long l1, ContractDetails nf1) {
		int i1 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
				new Object[]{"Creating bid/ask bar graph", settings, ContractDetails.describe(nf1)});
		// OR-ing false keeps both flags as they were.
		this.primaryFlagA |= false;
		this.primaryFlagB |= false;
		String s1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey())[2];
		HighLowDataSeriesBidAsk ask = new HighLowDataSeriesBidAsk(this.getBidAskBars(), settings, s1, this.snapshotTime * 1000L,
				this.barSizeSeconds * 1000L, this.freeChartBridge);
		this.bidAskActive = true;
		ComboBarCalculator l2 = null;
		if (settings.isCombo()) {
			// Combo series are standalone unless the listener is an ExternalChartListener or a
			// subclass of it.
			boolean z1 = this.chartListener instanceof ExternalChartListener;
			if (i1 == 0) {
				z1 = !z1;
			}

			ask.setStandalone(z1);
			l2 = this.createComboBarCalculator(nf1, settings, ask);
		}

		BarUpdateSeries uf1 = null;
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			if (m1.isRealtime()) {
				m1 = this;
				uf1 = m1.createBarUpdater(settings, nf1, ask, l2, false, null, l1);
			}
		} else {
			uf1 = m1.createBarUpdater(settings, nf1, ask, l2, false, null, l1);
		}

		this.registerBidAskSeries(settings, uf1, ask);
	}

	/**
	 * Logs each leg whose contract id the client does not know; nothing is thrown, and the legs
	 * are still used.
	 */
	private void checkLegs(ContractDetails nf1, TwsGraphSettings settings) {
		for (ComboLeg bg1 : (Iterable<ComboLeg>) nf1.getLegs()) {
			if (this.getTwsClient().getContracts().findByConId(bg1.getConId()) == null) {
				DebugLog.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.SEVERE, this,
						new Object[]{"Leg EC not found", settings});
			}

			if (debugLevel != 0) {
				break;
			}
		}
	}

	/**
	 * The series is shown once, under the third name, but all three keys map to it and to the
	 * settings, so a lookup by any of the three keys finds it.
	 */
	protected void registerBidAskSeries(TwsGraphSettings settings, BarUpdateSeries uf1, HighLowDataSeries series) {
		String s1 = settings.getDataSource().getSeriesNames(settings, ComboKeys.getSeriesPrefix(settings))[2];
		String[] ss = settings.getDataSource().getSeriesKeys(settings, settings.getKey());
		String s2 = ss[0];
		String s3 = ss[1];
		String s4 = ss[2];
		this.getBidAskBars().addSeries(s1, series);
		this.getBidAskBars().setBarMillis(this.snapshotTime * 1000L);
		this.getSeriesByKey().put(s4, series);
		this.getSeriesByKey().put(s2, series);
		this.getSeriesByKey().put(s3, series);
		this.getSettingsMap().put(s4, settings);
		this.getSettingsMap().put(s2, settings);
		this.getSettingsMap().put(s3, settings);
	}

	protected void addMidpointBarGraph(TwsGraphSettings settings, long l1, ContractDetails nf1, boolean z1) {
		int i1 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
				new Object[]{"Creating midpoint bar graph", settings, ContractDetails.describe(nf1)});
		this.primaryFlagA |= false;
		boolean x1 = this.primaryFlagB;
		boolean zb = settings.isCombo();
		if (i1 == 0) {
			zb = !zb;
		}

		// primaryFlagB becomes true for a midpoint graph that is not a combo, and keeps its value
		// for a combo.
		this.primaryFlagB = x1 | zb;
		String s1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey())[0];
		HighLowDataSeries series = new HighLowDataSeries(this.getBars(), this.getInstanceId(), settings, s1,
				this.snapshotTime * 1000L, this.barSizeSeconds * 1000L, this.freeChartBridge);
		ComboBarCalculator l2 = null;
		if (settings.isCombo()) {
			boolean z2 = this.chartListener instanceof ExternalChartListener;
			if (i1 == 0) {
				z2 = !z2;
			}

			series.setStandalone(z2);
			l2 = this.createComboBarCalculator(nf1, settings, series);
		}

		BarUpdateSeries uf1 = null;
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			if (m1.isRealtime()) {
				m1 = this;
				uf1 = m1.createBarUpdater(settings, nf1, series, l2, false, null, l1);
			}
		} else {
			uf1 = m1.createBarUpdater(settings, nf1, series, l2, false, null, l1);
		}

		this.registerMidpointSeries(settings, uf1, series);
	}

	protected void registerMidpointSeries(TwsGraphSettings settings, BarUpdateSeries uf1, HighLowDataSeries series) {
		String[] ss = settings.getDataSource().getSeriesNames(settings, ComboKeys.getSeriesPrefix(settings));
		String[] ss1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey());
		String s1 = ss[0];
		String s2 = ss1[0];
		this.getBars().addSeries(s1, series);
		this.getBars().setBarMillis(this.snapshotTime * 1000L);
		this.getSeriesByKey().put(s2, series);
		this.getSettingsMap().put(s2, settings);
	}

	/**
	 * Builds one bar series named and keyed by the source's first entries, with no updater; it
	 * sets primaryFlagB and leaves primaryFlagA as it was.
	 */
	protected void addLineSourceGraph(TwsGraphSettings settings) {
		this.primaryFlagA |= false;
		this.primaryFlagB |= true;
		String s1 = settings.getDataSource().getSeriesNames(settings, ComboKeys.getSeriesPrefix(settings))[0];
		String s2 = settings.getDataSource().getSeriesKeys(settings, settings.getKey())[0];
		HighLowDataSeries series = new HighLowDataSeries(this.getBars(), this.getInstanceId(), settings, s2,
				this.snapshotTime * 1000L, this.getBarSizeSeconds() * 1000L, this.freeChartBridge);
		this.getBars().addSeries(s1, series);
		this.getBars().setBarMillis(this.snapshotTime * 1000L);
		this.getSeriesByKey().put(s2, series);
		this.getSettingsMap().put(s2, settings);
	}

	/**
	 * Trades graphs set primaryFlagA and make pendingTime the step. They get a volume chart series
	 * when the settings ask for volume, and the bar and volume series share the hidden state.
	 */
	protected void addTradesBarGraph(TwsGraphSettings settings, long l1, ContractDetails nf1, boolean z1) {
		DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
				new Object[]{"Creating trades bar graph", settings, ContractDetails.describe(nf1)});
		this.primaryFlagA |= true;
		this.primaryFlagB |= false;
		this.pendingTime = this.snapshotTime;
		String s1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey())[0];
		HighLowDataSeries series = new HighLowDataSeries(this.getBars(), this.getInstanceId(), settings, s1,
				this.snapshotTime * 1000L, this.barSizeSeconds * 1000L, this.freeChartBridge);
		boolean ub = settings.isShowVolume();
		boolean z2 = settings.isHidden();
		series.setHidden(z2);
		ChartSeries c1 = null;
		if (ub) {
			c1 = this.createChartSeries(s1, this.freeChartBridge, settings, false);
			c1.setSuppressed(z2);
		}

		BarUpdateSeries uf1 = null;
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (m1.isRealtime()) {
				m1 = this;
				uf1 = m1.createBarUpdater(settings, nf1, series, null, ub, c1, l1);
			}
		} else {
			uf1 = m1.createBarUpdater(settings, nf1, series, null, ub, c1, l1);
		}

		this.registerTradesSeries(settings, uf1, series, c1);
	}

	/**
	 * Files the bar series under the first key and name; the volume series, when present, joins
	 * the volume collection under the same name and key.
	 */
	protected void registerTradesSeries(TwsGraphSettings settings, BarUpdateSeries uf1, HighLowDataSeries series, ChartSeries c1) {
		String s1 = settings.getDataSource().getSeriesNames(settings, ComboKeys.getSeriesPrefix(settings))[0];
		String s2 = settings.getDataSource().getSeriesKeys(settings, settings.getKey())[0];
		this.getBars().addSeries(s1, series);
		this.getBars().setBarMillis(this.snapshotTime * 1000L);
		this.getSeriesByKey().put(s2, series);
		this.getSettingsMap().put(s2, settings);
		if (debugLevel == 0 && c1 != null) {
			this.getVolumeSeries().addSeries(s1, c1, SeriesStyle.DEFAULT);
			this.getVolumeSeriesMap().put(s2, c1);
		}
	}

	/**
	 * Combo graphs get their updates through a ComboBarUpdater, and other graphs through the data
	 * source's bar updater when it makes one. Either one becomes the chart state's update
	 * observer. The router sees the update wrapper under the series key. The router's start date
	 * is read before start() and saved as liveStartTime.
	 */
	private BarUpdateSeries createBarUpdater(TwsGraphSettings settings, ContractDetails nf1, HighLowDataSeries series,
			ComboBarCalculator l1, boolean z1, ChartSeries c1, long l2) {
		int i1 = debugLevel;
		label119: {
			if (settings.isCombo()) {
				this.getChartState().setUpdateObserver(this.createComboBarUpdater(l1));
				if (i1 == 0) {
					break label119;
				}
			}

			// The data source's updater may be null, in which case the chart state's observer is
			// left as it was.
			BarUpdater x1 = this.createBarUpdater(settings.getDataSource(), nf1, series, z1, c1, l2);
			if (x1 != null) {
				this.getChartState().setUpdateObserver(x1);
			}
		}

		ComboBarCalculator l3 = l1;
		if (i1 == 0) {
			if (l3 != null) {
				l3 = l1;
				// The combo calculator is activated only once its updater is in place.
				l3.activate();
			}
		} else {
			l3.activate();
		}

		this.getChartState().setChartListener(this.chartListener);
		Date date = this.getBarUpdateHub().getStartDate();
		this.getBarUpdateHub().addObserver(series.getKey(), this.getUpdateWrapper());
		HmdsDataManager m1 = this;
		if (i1 == 0) {
			if (m1.usesFiveSecondUpdates(settings)) {
				this.getBarUpdateHub().setFiveSecondUpdates(true);
			}

			this.getBarUpdateHub().start();
			this.liveStartTime = date.getTime();
			m1 = this;
		}

		return m1.getBarUpdateHub();
	}

	/**
	 * Starts the combo updater and records it in observers so that stopUpdates can stop it.
	 */
	private UpdateObserver createComboBarUpdater(ComboBarCalculator l1) {
		ComboBarUpdater cb1 = new ComboBarUpdater(this.chartListener, l1);
		this.startObserver(cb1);
		return cb1;
	}

	/**
	 * Graphs without a contract are skipped unless they are composite. Every graph's source is
	 * marked mixed when its adjusted flag differs from the primary graph's. Tick-based bar sizes
	 * go to the line path. Other bar sizes raise snapshotTime and set the bar width in seconds,
	 * then dispatch on the data source.
	 */
	private void addGraph(TwsGraphSettings settings, boolean z1) {
		int i1 = debugLevel;
		ContractDetails nf1 = settings.getContract(this.getTwsClient());
		TwsGraphSettings settings1;
		label147: {
			label136: {
				if (nf1 == null) {
					CompositeChartContractData data = settings.getCompositeData();
					label157: {
						if (i1 == 0) {
							if (data == null) {
								break label157;
							}

							settings1 = settings;
							if (i1 != 0) {
								break label147;
							}

							data = settings1.getCompositeData();
						}

						if (data.isComposite()) {
							break label136;
						}
					}

					AppUtil.log("Exchange Currency is null " + settings);
					return;
				}
			}

			settings1 = this.chartSettings.getPrimaryGraph();
		}

		TwsGraphSettings settings2 = settings1;
		Iterator iterator = this.chartSettings.getGraphs().values().iterator();
		TwsGraphSettings settings3;
		while (true) {
			if (iterator.hasNext()) {
				TwsGraphSettings settings4 = (TwsGraphSettings) iterator.next();
				settings3 = settings4;
				if (i1 != 0) {
					break;
				}

				DataSource v1 = settings3.getDataSource();
				boolean z2 = settings2.isAdjusted();
				if (i1 == 0) {
					// Example: with an adjusted primary graph, a graph that is not adjusted gets
					// setMixed(true) on its source, and the primary gets false.
					z2 = z2 != settings4.isAdjusted();
				}

				v1.setMixed(z2);
				if (i1 == 0) {
					continue;
				}
			}

			settings3 = settings;
			break;
		}

		BarSize a1 = settings3.getBarSize();
		if (i1 == 0) {
			if (a1.isTickBased()) {
				// Tick graphs keep a step of at least one second.
				this.setSnapshotTime(Math.max(1L, this.snapshotTime));
				this.addLineGraph(settings, nf1, z1);
				if (i1 == 0) {
					return;
				}
			}

			a1 = settings.getBarSize();
		}

		long l1 = a1.getMillis() / 1000L;
		HmdsDataManager m1 = this;
		// Example: after a 60-second graph and a 300-second graph, snapshotTime is 300, and adding
		// another 60-second graph leaves it at 300.
		long max = Math.max(l1, this.snapshotTime);
		if (i1 == 0) {
			m1.setSnapshotTime(max);
			m1 = this;
			// Five-second bars when usesFiveSecondUpdates allows them, one-second bars otherwise.
			max = this.usesFiveSecondUpdates(settings) ? FIVE_SECOND_BAR_SECONDS : DEFAULT_BAR_SECONDS;
		}

		m1.setBarSizeSeconds(max);
		DataSource v1;
		DataSource h;
		label112: {
			label111: {
				if (i1 == 0) {
					// BID_ASK and YIELD_BID_ASK build bid/ask bars. Historical and implied
					// volatility, fee rate and rebate rate build a line-source series, MIDPOINT
					// builds midpoint bars, and every other source builds trades bars.
					if (settings.getDataSource() != DataSources.BID_ASK) {
						v1 = settings.getDataSource();
						h = DataSources.YIELD_BID_ASK;
						if (i1 != 0) {
							break label112;
						}

						if (v1 != h) {
							break label111;
						}
					}

					this.addBidAskBarGraph(settings, l1, nf1);
				}

				if (i1 == 0) {
					return;
				}
			}

			v1 = settings.getDataSource();
			h = DataSources.HISTORICAL_VOLATILITY;
		}

		label102: {
			label101: {
				label100: {
					if (i1 == 0) {
						if (v1 == h) {
							break label100;
						}

						v1 = settings.getDataSource();
						h = DataSources.OPTION_IMPLIED_VOLATILITY;
					}

					if (i1 == 0) {
						if (v1 == h) {
							break label100;
						}

						v1 = settings.getDataSource();
						h = DataSources.FEE_RATE;
					}

					if (i1 == 0) {
						if (v1 == h) {
							break label100;
						}

						v1 = settings.getDataSource();
						h = DataSources.REBATE_RATE;
					}

					if (i1 != 0) {
						break label102;
					}

					if (v1 != h) {
						break label101;
					}
				}

				this.addLineSourceGraph(settings);
				if (i1 == 0) {
					return;
				}
			}

			v1 = settings.getDataSource();
			h = DataSources.MIDPOINT;
		}

		if (v1 == h) {
			this.addMidpointBarGraph(settings, l1, nf1, z1);
			if (i1 == 0) {
				return;
			}
		}

		this.addTradesBarGraph(settings, l1, nf1, z1);
	}

	/**
	 * Combo contracts iterate their contract legs after checking them; otherwise the composite
	 * data's legs are used, or null is returned when there are none.
	 */
	public Iterator getLegIterator(ContractDetails nf1, TwsGraphSettings settings) {
		int i1 = debugLevel;
		Iterator iterator = null;
		ContractDetails nf2 = nf1;
		label55: {
			if (i1 == 0) {
				if (nf2 == null) {
					break label55;
				}

				nf2 = nf1;
			}

			if (i1 != 0) {
				return nf2.getLegs().iterator();
			}

			if (nf2.getSecurityType() == SecurityType.COMBO) {
				this.checkLegs(nf1, settings);
				nf2 = nf1;
				return nf2.getLegs().iterator();
			}
		}

		ListOfChartContractData data = settings.getCompositeData().getLegs();
		if (i1 == 0) {
			if (data.size() <= 0) {
				return iterator;
			}

			data = settings.getCompositeData().getLegs();
		}

		iterator = data.iterator();
		return iterator;
	}

	/**
	 * Null legs are reported and give no calculator. Every leg is added, but only the first leg's
	 * keys go into the leg-key list that isFirstLegKey reads. The calculator is then initialised,
	 * given the contract, and made the chart's flow calculator.
	 */
	private ComboLineCalculator createComboLineCalculator(ContractDetails nf1, TwsGraphSettings settings, ChartSeries c1,
			ChartSeries c2) {
		int i1 = debugLevel;
		Iterator iterator = this.getLegIterator(nf1, settings);
		if (iterator == null) {
			AppUtil.reportProblem("can't createLineSeriesForCombo");
			return null;
		}

		ComboLineCalculator m1 = new ComboLineCalculator(this, new LineAdapter(c1), new LineAdapter(c2), settings, false);
		int i2 = 1;
		while (iterator.hasNext()) {
			ComboLegData v1 = (ComboLegData) iterator.next();
			String s1 = "" + v1.getConId();
			this.addLineLeg(settings, v1, m1);
			if (i1 != 0) {
				return m1;
			}

			if (i2 != 0) {
				String[] ss = ComboKeys.getLegKeys(s1, settings);
				int i3 = 0;
				while (true) {
					if (i3 < ss.length) {
						this.getLegKeys().add(ss[i3]);
						++i3;
						if (i1 != 0) {
							break;
						}

						if (i1 == 0) {
							continue;
						}
					}

					i2 = 0;
					break;
				}
			}

			if (i1 != 0) {
				break;
			}
		}

		m1.initialize();
		m1.setContract(nf1);
		this.getChartState().setFlowCalculator(m1);
		return m1;
	}

	/**
	 * Makes the two chart series for a leg, keyed by its two leg keys and using the leg's own
	 * settings.
	 */
	protected void addLineLeg(TwsGraphSettings settings, ComboLegData v1, ComboLineCalculator m1) {
		String[] ss = ComboKeys.getLegKeys("" + v1.getConId(), settings);
		String s1 = ss[0];
		String s2 = ss[1];
		this.addLineLeg(settings, v1, m1, null, this.createChartSeries(s1, this.freeChartBridge, settings.forLeg(v1), false),
				this.createChartSeries(s2, this.freeChartBridge, settings.forLeg(v1), false));
	}

	/**
	 * Reads the flag from the chart contract; false when there are no settings or no contract.
	 */
	public boolean usesUnitRatios() {
		int i1 = debugLevel;
		TwsChartSettings o2 = this.chartSettings;
		if (i1 == 0) {
			if (o2 == null) {
				return false;
			}

			o2 = this.chartSettings;
		}

		ContractDetails nf1 = o2.getContract(this.getTwsClient());
		ContractDetails nf2 = nf1;
		if (i1 == 0) {
			if (nf2 == null) {
				boolean z1 = false;
				return z1;
			}

			nf2 = nf1;
		}

		boolean z1 = nf2.usesUnitRatios();
		if (i1 != 0) {
			return z1;
		}
		if (z1) {
			return true;
		}

		z1 = false;
		return z1;
	}

	/**
	 * Skips legs with contract id 0 or an unknown contract. Each leg key maps to the leg settings,
	 * to a series in the leg collection, and to the graph series key at the same index.
	 */
	protected void addLineLeg(TwsGraphSettings settings, ComboLegData v1, ComboLineCalculator m1, BarUpdateSeries uf1,
			ChartSeries c1, ChartSeries c2) {
		int i1 = debugLevel;
		if (v1.getConId() == 0) {
			return;
		}

		String[] ss = ComboKeys.getLegKeys("" + v1.getConId(), settings);
		String s1 = ss[0];
		String s2 = ss[1];
		String[] ss1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey());
		String s3 = ss1[0];
		String s4 = ss1[1];
		int g1 = v1.getRatio();
		int bc = this.usesUnitRatios() ? 1 : 0;
		int i2 = bc;
		if (i1 == 0) {
			if (i2 != 0) {
				// With unit ratios every leg counts with ratio 1, and the leg is told not to apply
				// ratios.
				g1 = 1;
			}

			i2 = v1.getAction();
		}

		int i3 = i2;
		ContractDetails nf1 = this.getTwsClient().getContracts().find(v1.getConId(), v1.getExchange());
		ContractDetails nf2 = nf1;
		if (i1 == 0) {
			if (nf2 == null) {
				AppUtil.logWarning("ec not found for " + v1.getConId() + "@" + v1.getExchange());
				return;
			}

			nf2 = nf1;
		}

		ContractEntry entry = nf2.getEntry();
		// The leg action is passed as a char.
		m1.addLeg(new ComboLineLeg(entry, g1, v1.getMultiplier(), (char) i3, c1, c2, m1.usesRatios() && bc == 0));
		TwsGraphSettings settings1 = settings.forLeg(v1);
		this.getSettingsMap().put(s1, settings1);
		this.getSettingsMap().put(s2, settings1);
		this.getLegSeries().addSeries(s1, c1, SeriesStyle.DEFAULT);
		this.getLegSeries().addSeries(s2, c2, SeriesStyle.DEFAULT);
		this.getChartState().getLegKeyMap().put(s1, s3);
		this.getChartState().getLegKeyMap().put(s2, s4);
		SecurityType jf1 = v1.getSecurityType();
		if (i1 == 0) {
			// For an index leg, the second series is linked to the first.
			if (jf1 == SecurityType.INDEX) {
				ChartSeries[] cs = new ChartSeries[1];
				cs[0] = c2;
				c1.setLinkedSeries(cs);
			}

			this.getLegChartSeries().put(s1, c1);
			this.getLegChartSeries().put(s2, c2);
		}

		// Legs go on the main display only when the composite shows legs, is not composite-only,
		// and shows this leg.
		boolean c3 = settings.getCompositeData().isShowLegs();
		if (i1 == 0) {
			if (!c3) {
				return;
			}

			c3 = settings.getCompositeData().isCompositeOnly();
		}

		TwsGraphSettings settings2;
		if (i1 == 0) {
			if (c3) {
				return;
			}

			settings2 = settings;
			if (i1 != 0) {
				String[] ss2 = ComboKeys.getComboKeys(settings2);
				this.getMainSeries().addSeries(ss2[0], c1, SeriesStyle.DEFAULT);
				this.getMainSeries().addSeries(ss2[1], c2, SeriesStyle.DEFAULT);
				return;
			}

			c3 = settings2.getCompositeData().isLegShown(v1.getConId());
		}

		if (!c3) {
			return;
		}

		settings2 = settings;
		String[] ss2 = ComboKeys.getComboKeys(settings2);
		this.getMainSeries().addSeries(ss2[0], c1, SeriesStyle.DEFAULT);
		this.getMainSeries().addSeries(ss2[1], c2, SeriesStyle.DEFAULT);
	}

	/**
	 * Follows the same leg walk as createComboLineCalculator, for bar legs; leg bars take the
	 * current step as their bar width.
	 */
	private ComboBarCalculator createComboBarCalculator(ContractDetails nf1, TwsGraphSettings settings, HighLowDataSeries series) {
		int i1 = debugLevel;
		Iterator iterator = this.getLegIterator(nf1, settings);
		if (iterator == null) {
			AppUtil.reportProblem("createBarSeriesForCombo");
			return null;
		}

		ComboBarCalculator l1 = new ComboBarCalculator(this, series, settings);
		int i2 = 1;
		while (iterator.hasNext()) {
			ComboLegData v1 = (ComboLegData) iterator.next();
			String[] ss = ComboKeys.getLegKeys(Integer.toString(v1.getConId()), settings);
			if (i1 != 0) {
				return l1;
			}

			label66: {
				if (i1 == 0) {
					if (i2 != 0) {
						String[] ss1 = ss;
						int length = ss1.length;
						int i3 = 0;

						while (i3 < length) {
							String s1 = ss1[i3];
							this.getLegKeys().add(s1);
							++i3;
							if (i1 != 0) {
								break label66;
							}

							if (i1 != 0) {
								break;
							}
						}

						i2 = 0;
					}

					this.addBarLeg(settings, v1, l1);
				}
			}

			if (i1 != 0) {
				break;
			}
		}

		this.getLegBars().setBarMillis(this.snapshotTime * 1000L);
		l1.initialize();
		l1.setContract(nf1);
		this.getChartState().setFlowCalculator(l1);
		return l1;
	}

	/**
	 * Each leg gets one bar series keyed by its last leg key, with a fixed bar size of 1000 ms,
	 * typed for bid/ask when the graph is bid/ask.
	 */
	protected void addBarLeg(TwsGraphSettings settings, ComboLegData v1, ComboBarCalculator l1) {
		String[] ss = ComboKeys.getLegKeys(Integer.toString(v1.getConId()), settings);
		String s1 = ss[ss.length - 1];
		this.addBarLeg(settings, v1, l1, null,
				settings.isBidAsk() ? new HighLowDataSeriesBidAsk(this.getLegBars(), settings, s1, this.snapshotTime * 1000L, 1000L, this.freeChartBridge)
						: new HighLowDataSeries(this.getLegBars(), this.getInstanceId(), settings, s1, this.snapshotTime * 1000L, 1000L, this.freeChartBridge));
	}

	/**
	 * Every leg key maps to the leg's bar series and settings, and to the graph series key at the
	 * same index while one exists; three leg keys and two graph keys map only the first two. The
	 * series joins the leg bars before the contract lookup, so an unknown contract leaves it
	 * registered but adds no leg.
	 */
	protected void addBarLeg(TwsGraphSettings settings, ComboLegData v1, ComboBarCalculator l1, BarUpdateSeries uf1,
			HighLowDataSeries series) {
		int i1 = debugLevel;
		if (v1.getConId() == 0) {
			return;
		}

		TwsGraphSettings settings1 = settings.forLeg(v1);
		String[] ss = ComboKeys.getLegKeys(Integer.toString(v1.getConId()), settings);
		String[] ss1 = settings.getDataSource().getSeriesKeys(settings, settings.getKey());
		int i2 = 0;
		String s1;
		while (true) {
			if (i2 < ss.length) {
				s1 = ss[i2];
				if (i1 != 0) {
					break;
				}

				String s2 = s1;
				this.getLegBarSeries().put(s2, series);
				this.getSettingsMap().put(s2, settings1);
				if (i1 == 0) {
					if (i2 < ss1.length) {
						this.getChartState().getLegKeyMap().put(s2, ss1[i2]);
					}

					++i2;
				}

				if (i1 == 0) {
					continue;
				}
			}

			s1 = ss[ss.length - 1];
			break;
		}

		String s2 = s1;
		this.getLegBars().addSeries(s2, series);
		ContractDetails nf1 = this.getTwsClient().getContracts().find(v1.getConId(), v1.getExchange());
		ContractDetails nf2 = nf1;
		if (i1 == 0) {
			if (nf2 == null) {
				AppUtil.logWarning("ec not found for " + v1.getConId() + "@" + v1.getExchange());
				return;
			}

			nf2 = nf1;
		}

		ContractEntry entry = nf2.getEntry();
		int g1 = v1.getRatio();
		int bc = this.usesUnitRatios() ? 1 : 0;
		int i3 = bc;
		if (i1 == 0) {
			if (i3 != 0) {
				i3 = 1;
				g1 = i3;
			}
		} else {
			g1 = i3;
		}

		l1.addLeg(new ComboBarLeg(entry, g1, v1.getMultiplier(), v1.getAction(), series, l1.usesRatios() && bc == 0, settings.isBidAsk()));
	}

	/**
	 * True when there is no router, or the router is idle or owned by another listener; false only
	 * when it is active and owned by this chart's listener.
	 */
	private boolean needsRouterRestart() {
		int i1 = debugLevel;
		UpdateRouter rb1 = this.getBarUpdateHub();
		if (i1 == 0) {
			if (rb1 == null) {
				int i2 = 1;
				return i2 != 0;
			}

			rb1 = this.getBarUpdateHub();
		}

		if (i1 == 0) {
			if (rb1 == null) {
				return false;
			}

			rb1 = this.getBarUpdateHub();
		}

		int a1 = rb1.isActive() ? 1 : 0;
		if (i1 != 0) {
			return a1 != 0;
		}
		if (a1 != 0) {
			a1 = this.getBarUpdateHub().getOwnerId();
			if (i1 != 0) {
				return a1 != 0;
			}

			if (a1 == this.chartListener.getOwnerId()) {
				return false;
			}
		}

		a1 = 1;
		return a1 != 0;
	}

	/**
	 * Initialises and registers each deferred indicator in queue order, then empties the queue.
	 */
	public void createPendingIndicators() {
		int i1 = debugLevel;
		for (IndicatorInfo info : (Vector<IndicatorInfo>) this.indicatorInfos) {
			this.initIndicator(info);
			this.registerIndicator(info.getSettings(), info.getUpdater(), info.getSeries(), info.getInputs(), info.getIndicator());
			if (i1 != 0) {
				return;
			}

			if (i1 != 0) {
				break;
			}
		}

		this.indicatorInfos.clear();
	}

	/**
	 * Makes one chart series per indicator output and suppresses invisible styles. With z1 the
	 * indicator is queued for createPendingIndicators; without it, the indicator is initialised
	 * and registered now. z2 puts the outputs on display.
	 */
	protected IndicatorInput createIndicator(TwsGraphSettings settings, boolean z1, boolean z2) {
		int i1 = debugLevel;
		String[] ss = settings.getIndicator().getSeriesNames(settings);
		String[] ss1 = settings.getIndicator().getSeriesKeys(settings);
		ChartSeries[] cs = new ChartSeries[settings.getIndicator().getOutputCount()];
		int i2 = 0;
		while (i2 < settings.getIndicator().getOutputCount()) {
			cs[i2] = this.createChartSeries(ss1[i2], this.freeChartBridge, settings, false);
			ChartSeries c1 = cs[i2];
			boolean a1 = cs[i2].getStyle().isVisible();
			if (i1 == 0) {
				a1 = !a1;
			}

			c1.setSuppressed(a1);
			++i2;
			if (i1 != 0) {
				break;
			}
		}

		IndicatorInfo info = new IndicatorInfo(cs, settings);
		if (i1 == 0) {
			if (!z1) {
				this.initIndicator(info);
				BarInput[] ms = info.getInputs();
				this.registerIndicator(settings, info.getUpdater(), cs, ms, info.getIndicator());
				if (i1 != 0) {
					this.indicatorInfos.add(info);
				}
			} else {
				this.indicatorInfos.add(info);
			}
		}

		if (z2) {
			this.addIndicatorSeries(settings, ss, cs);
		}

		return new IndicatorInput(this.createLineInputs(info), info.getInputs(), info.getIndicator());
	}

	protected void addIndicatorSeries(TwsGraphSettings settings, String[] ss, ChartSeries[] cs) {
		IndicatorDescriptor descriptor = settings.getIndicatorDescriptor();
		IndicatorDefinition c1 = settings.getIndicator();
		int i1 = 0;
		while (i1 < cs.length) {
			SeriesStyle q1 = settings.getIndicator().getStyle(i1);
			this.addIndicatorSeries(ss[i1], descriptor, c1, cs[i1], true, q1);
			i1++;
			if (debugLevel != 0) {
				break;
			}
		}
	}

	/**
	 * Wraps each chart series in a LineAdapter, keeping the order; an empty array gives an empty
	 * result.
	 */
	protected LineInput[] createLineInputs(ChartSeries[] cs) {
		int i1 = debugLevel;
		List list = new ArrayList<>();
		int i2 = 0;
		int add;
		while (true) {
			if (i2 < cs.length) {
				add = list.add(new LineAdapter(cs[i2])) ? 1 : 0;
				if (i1 != 0) {
					break;
				}

				++i2;
				if (i1 == 0) {
					continue;
				}
			}

			add = list.size();
			break;
		}

		return (LineInput[]) list.toArray(new LineInput[add]);
	}

	private LineInput[] createLineInputs(IndicatorInfo info) {
		return this.createLineInputs(info.getSeries());
	}

	/**
	 * Builds the inputs, creates the indicator instance and registers its data dependencies with
	 * the price calculator; in realtime charts it also attaches an IndicatorUpdater.
	 */
	private void initIndicator(IndicatorInfo info) {
		int i1 = debugLevel;
		TwsGraphSettings settings = info.getSettings();
		OutputInfo[] os = settings.getIndicator().getInputs();
		LineInput[] ps = this.createLineInputs(info);
		BarInput[] ms = new BarInput[os.length];
		// One base bar adapter is made per indicator and shared by all of its bar inputs.
		BarAdapter adapter = this.createBaseBars(settings);
		int i2 = 0;
		int i3 = 0;
		while (i2 < os.length) {
			if (os[i2].isIndicatorInput()) {
				// Nested indicator inputs are created at once; i3 counts them and is the index
				// passed to getInputSettings.
				ms[i2] = this.createInputIndicator(settings, i3++, os[i2].isInputShown());
				if (i1 != 0) {
					ms[i2] = adapter;
				}
			} else {
				ms[i2] = adapter;
			}

			++i2;
			if (i1 != 0) {
				break;
			}
		}

		IndicatorInstance g1 = settings.getIndicator().create(this.instanceId, settings.getIndicatorSettings(), ps, ms,
				adapter.getTimeStep(), this);
		boolean z1 = false;
		int i4 = 0;
		while (i4 < os.length) {
			boolean b1 = os[i4].isIndicatorInput();
			label102: {
				if (i1 == 0) {
					if (b1) {
						String s1 = ((IndicatorInput) ms[i4]).getKey();
						// Each indicator input registers its own key, while all bar inputs
						// register once under the bar key, tracked by z1; the first output key
						// names the dependent.
						this.getPriceCalculator().register(new SeriesUpdate(s1, ms[i4].getLookbackTime()), ps[0].getKey(), g1);
						if (i1 == 0) {
							break label102;
						}
					}

					b1 = z1;
				}

				if (!b1) {
					String s1 = settings.getIndicator().getBarKey(settings);
					this.getPriceCalculator().register(new SeriesUpdate(s1, ms[i4].getLookbackTime()), ps[0].getKey(), g1);
					z1 = true;
				}
			}

			++i4;
			if (i1 != 0) {
				break;
			}
		}

		BarUpdateSeries uf1 = null;
		boolean s1 = this.isRealtime();
		if (i1 == 0) {
			if (!s1) {
				info.setIndicator(g1);
				info.setInputs(ms);
				info.setUpdater(uf1);
				return;
			}

			s1 = os[0].isIndicatorInput();
		}

		// The updater follows the type of the first input.
		if (s1) {
			uf1 = this.registerIndicatorUpdater(g1, ps[0].getKey(), (IndicatorInput) ms[0]);
		} else {
			uf1 = this.registerIndicatorUpdater(g1, ps[0].getKey(), (BarAdapter) ms[0]);
		}

		info.setIndicator(g1);
		info.setInputs(ms);
		info.setUpdater(uf1);
	}

	private IndicatorInput createInputIndicator(TwsGraphSettings settings, int i1, boolean z1) {
		return this.createIndicator(settings.getInputSettings(i1, false), false, z1);
	}

	/**
	 * Files the settings under the main key and each output key, and files each output series.
	 * Every output gets a lead time equal to the largest input lookback.
	 */
	protected void registerIndicator(TwsGraphSettings settings, BarUpdateSeries uf1, ChartSeries[] cs, BarInput[] ms,
			IndicatorInstance g1) {
		String s1 = settings.getIndicator().getMainKey(settings);
		this.getSettingsMap().put(s1, settings);
		String[] ss = settings.getIndicator().getSeriesKeys(settings);
		long a1 = this.getMaxLookback(ms);
		int i1 = 0;
		while (i1 < cs.length) {
			cs[i1].setLeadTime(a1);
			this.getSettingsMap().put(ss[i1], settings);
			this.getChartSeriesMap().put(ss[i1], cs[i1]);
			++i1;
			if (debugLevel != 0) {
				break;
			}
		}
	}

	/**
	 * Largest lookback among the inputs, 0 when there are none; for example, 5000, 20000 and 0
	 * give 20000.
	 */
	private long getMaxLookback(BarInput[] ms) {
		int i1 = debugLevel;
		long l1 = 0L;
		int i2 = 0;
		long max;
		while (i2 < ms.length) {
			max = Math.max(l1, ms[i2].getLookbackTime());
			if (i1 != 0) {
				return max;
			}

			l1 = max;
			++i2;
			if (i1 != 0) {
				break;
			}
		}

		max = l1;
		return max;
	}

	/**
	 * Overlay descriptors send the series to the overlay collection; all other series go to the
	 * main collection.
	 */
	protected void addIndicatorSeries(String s1, IndicatorDescriptor descriptor, IndicatorDefinition c1, ChartSeries c2,
			boolean z1, SeriesStyle q1) {
		if (descriptor.isOverlay()) {
			this.addOverlaySeries(s1, (OverlayDescriptor) descriptor, c1, c2, z1, q1);
			if (debugLevel == 0) {
				return;
			}
		}

		this.addSeries(s1, c2, z1, q1);
	}

	private void addOverlaySeries(String s1, OverlayDescriptor d1, SeriesRendererProvider a1, ChartSeries c1, boolean z1,
			SeriesStyle q1) {
		this.addOverlay(s1, d1, a1, c1, z1, q1);
	}

	private void addOverlay(String s1, OverlayDescriptor d1, SeriesRendererProvider a1, ChartSeries c1, boolean z1,
			SeriesStyle q1) {
		this.getOverlays().addOverlay(d1, a1, this.getInstanceId(), s1, c1, q1, z1);
	}

	/**
	 * z1 inserts into the main collection; otherwise the series is appended.
	 */
	private void addSeries(String s1, ChartSeries c1, boolean z1, SeriesStyle q1) {
		if (z1) {
			this.getMainSeries().insertSeries(s1, c1, q1);
			if (debugLevel == 0) {
				return;
			}
		}

		this.getMainSeries().addSeries(s1, c1, q1);
	}

	/**
	 * Attaches an IndicatorUpdater under s1 to the bar source's updater; returns null and attaches
	 * nothing when no updater exists.
	 */
	private BarUpdateSeries registerIndicatorUpdater(IndicatorInstance g1, String s1, BarAdapter adapter) {
		BarUpdateSeries uf1 = this.getSourceUpdater(adapter.getSeries().getKey());
		IndicatorUpdater eb1 = new IndicatorUpdater(this.chartListener, g1);
		BarUpdateSeries uf2 = uf1;
		if (debugLevel == 0) {
			if (uf2 != null) {
				uf1.addObserver(s1, eb1);
			}

			uf2 = uf1;
		}

		return uf2;
	}

	/**
	 * In live mode with an update wrapper, a primary key's updater is the wrapper itself, and
	 * other keys are looked up inside it; otherwise the router's observer for the key is used. A
	 * found observer that is not a BarUpdateSeries throws ClassCastException, and none found gives
	 * null.
	 */
	private BarUpdateSeries getSourceUpdater(String s1) {
		int i1 = debugLevel;
		Observer observer = null;
		HmdsDataManager m1 = this;
		label62: {
			if (i1 == 0) {
				if (m1.liveMode) {
					m1 = this;
					if (i1 == 0) {
						if (m1.getUpdateWrapper() != null) {
							HmdsDataManager m2 = this;
							Observer observer1;
							if (i1 == 0) {
								if (m2.isPrimaryKey(s1)) {
									observer1 = this.getUpdateWrapper();
								} else {
									m2 = this;
									observer1 = m2.getUpdateWrapper().getObserver(s1);
								}
							} else {
								observer1 = m2.getUpdateWrapper().getObserver(s1);
							}

							observer = observer1;
							break label62;
						}

						m1 = this;
					}
				} else {
					m1 = this;
				}
			}

			UpdateRouter rb1 = m1.getBarUpdateHub();
			if (i1 == 0) {
				if (rb1 != null) {
					rb1 = this.getBarUpdateHub();
					observer = rb1.getObserver(s1);
				}
			} else {
				observer = rb1.getObserver(s1);
			}
		}

		Observer observer1 = observer;
		if (i1 == 0) {
			if (observer1 != null) {
				observer1 = observer;
				if (i1 == 0) {
					if (!(observer1 instanceof BarUpdateSeries)) {
						throw new ClassCastException("Error: The Source Series should be updated with a KeyObservable");
					}

					observer1 = observer;
				}
			} else {
				observer1 = observer;
			}
		}

		return (BarUpdateSeries) observer1;
	}

	private BarUpdateSeries registerIndicatorUpdater(IndicatorInstance g1, String s1, IndicatorInput a1) {
		BarUpdateSeries uf1 = this.getInputUpdater(a1);
		IndicatorUpdater eb1 = new IndicatorUpdater(this.chartListener, g1);
		BarUpdateSeries uf2 = uf1;
		if (debugLevel == 0) {
			if (uf2 != null) {
				uf1.addObserver(s1, eb1);
			}

			uf2 = uf1;
		}

		return uf2;
	}

	/**
	 * The input's bar side must be a BarAdapter, else IllegalArgumentException; its series key and
	 * the line input's key select the averaging updater.
	 */
	private BarUpdateSeries getInputUpdater(IndicatorInput a1) {
		BarInput m1 = a1.getBarInput();
		BarInput m2 = m1;
		if (debugLevel == 0) {
			if (!(m2 instanceof BarAdapter)) {
				throw new IllegalArgumentException("Error: Input of the Price Input Average should be bar data");
			}

			m2 = m1;
		}

		BarAdapter adapter = (BarAdapter) m2;
		LineInput p1 = a1.getLineInput();
		return this.getAverageUpdater(adapter.getSeries().getKey(), p1.getKey());
	}

	/**
	 * Two-level lookup: the source updater for the bar key, then its observer for the averaged
	 * line key. Returns null when the source updater is missing.
	 */
	private BarUpdateSeries getAverageUpdater(String s1, String s2) {
		int i1 = debugLevel;
		BarUpdateSeries uf1 = this.getSourceUpdater(s1);
		BarUpdateSeries uf2 = uf1;
		if (i1 == 0) {
			if (uf2 == null) {
				return null;
			}

			uf2 = uf1;
		}

		Observer observer = uf2.getObserver(s2);
		Observer observer1 = observer;
		if (i1 == 0) {
			if (observer1 != null) {
				observer1 = observer;
				if (i1 == 0) {
					if (!(observer1 instanceof BarUpdateSeries)) {
						throw new ClassCastException("Error: The Average Series should be updated with a KeyObservable");
					}

					observer1 = observer;
				}
			} else {
				observer1 = observer;
			}
		}

		return (BarUpdateSeries) observer1;
	}

	/**
	 * The base series is keyed by the indicator's bar key and stepped at the rounded step, and
	 * volume comes only from settings that have it. Its updater and registration use the base
	 * settings from getBaseBarSettings.
	 */
	protected BarAdapter createBaseBars(TwsGraphSettings settings) {
		String s1 = settings.getIndicator().getBarKey(settings);
		HighLowDataSeries series = new HighLowDataSeries(this.getBars(), this.getInstanceId(), settings, s1,
				1000L * this.getRoundedStepSeconds(), this.barSizeSeconds * 1000L, this.freeChartBridge);
		ChartSeries c1 = settings.hasVolume() ? this.createChartSeries(s1, this.freeChartBridge, settings, false) : null;
		TwsGraphSettings settings1 = this.getBaseBarSettings(settings);
		BarUpdateSeries uf1 = null;
		HmdsDataManager m1 = this;
		if (debugLevel == 0) {
			if (m1.isRealtime()) {
				m1 = this;
				uf1 = m1.createBaseBarUpdater(settings1, series, c1);
			}
		} else {
			uf1 = m1.createBaseBarUpdater(settings1, series, c1);
		}

		return this.registerBaseBars(settings1, uf1, series, c1);
	}

	/**
	 * Filed under the base settings key in the indicator-bar, settings and volume maps; the volume
	 * entry may be null. The bar input type maps 0 to 0, 1 to 1 for price-based sources and 2
	 * otherwise, and any other value to 3.
	 */
	protected BarAdapter registerBaseBars(TwsGraphSettings settings, BarUpdateSeries uf1, HighLowDataSeries series, ChartSeries c1) {
		int i1 = debugLevel;
		series.setBarSize(this.getRoundedStepSeconds() * 1000L);
		String s1 = settings.getKey();
		this.getIndicatorBars().put(s1, series);
		this.getSettingsMap().put(s1, settings);
		this.getVolumeSeriesMap().put(s1, c1);
		int i2 = settings.getBarInputType();
		int i3;
		label88: {
			if (i1 == 0) {
				label85: {
					switch (i2) {
						case 0:
							i3 = 0;
							if (i1 != 0) {
								break;
							}
							break label88;
						case 1:
							break;
						default:
							break label85;
					}

					int h = settings.getDataSource().isPriceBased() ? 1 : 0;
					if (i1 == 0) {
						if (h != 0) {
							i3 = 1;
							if (i1 == 0) {
								break label88;
							}
						}

						h = 2;
					}

					i3 = h;
					if (i1 == 0) {
						break label88;
					}
				}

				i2 = 3;
			}

			i3 = i2;
		}

		return new BarAdapter(series, c1, i3);
	}

	/**
	 * No contract means no updater. The bar updater is filed under the series key in the live
	 * update wrapper when one exists, else in the router, and the container is returned instead of
	 * the updater.
	 */
	private BarUpdateSeries createBaseBarUpdater(TwsGraphSettings settings, HighLowDataSeries series, ChartSeries c1) {
		int i1 = debugLevel;
		ContractDetails nf1 = settings.getContract(this.getTwsClient());
		if (nf1 == null) {
			return null;
		}

		long l1 = this.getRoundedStepSeconds();
		BarUpdater x1 = this.createBarUpdater(settings.getDataSource(), nf1, series, settings.hasVolume(), c1, l1);
		Object o1 = null;
		HmdsDataManager m1 = this;
		label90: {
			if (i1 == 0) {
				if (!m1.liveMode) {
					break label90;
				}

				m1 = this;
			}

			UpdateObserver w1 = m1.getUpdateWrapper();
			if (i1 != 0) {
				return w1;
			}

			if (w1 != null) {
				this.getUpdateWrapper().addObserver(series.getKey(), x1);
				w1 = this.getUpdateWrapper();
				return w1;
			}
		}

		if (x1 != null) {
			this.getBarUpdateHub().addObserver(series.getKey(), x1);
		}

		return this.getBarUpdateHub();
	}

	/**
	 * Detaches every five-second updater and forgets them all.
	 */
	public void clearFiveSecondUpdaters() {
		int i1 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Clearing 5sec bar updaters"});
		for (FiveSecondBarUpdater z1 : (Set<FiveSecondBarUpdater>) this.barUpdaters) {
			z1.detach();
			if (i1 != 0) {
				return;
			}

			if (i1 != 0) {
				break;
			}
		}

		this.barUpdaters.clear();
	}

	/**
	 * Stops every recorded observer, then empties the list.
	 */
	private void stopAllObservers() {
		int i1 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Stopping all observers"});
		for (StoppableObserver t1 : (List<StoppableObserver>) this.observers) {
			t1.stop();
			if (i1 != 0) {
				return;
			}

			if (i1 != 0) {
				break;
			}
		}

		this.observers.clear();
	}

	/**
	 * Starting and recording go together, so every started observer can later be stopped by
	 * stopUpdates.
	 */
	private void startObserver(StoppableObserver t1) {
		t1.start();
		this.observers.add(t1);
	}

	private void stopObserver(StoppableObserver t1) {
		t1.stop();
		this.observers.remove(t1);
	}

	/**
	 * Five-second updaters are also tracked in barUpdaters for router notices and clearing; a
	 * non-null updater is started, recorded and activated before it is returned.
	 */
	private BarUpdater createBarUpdater(DataSource v1, ContractDetails nf1, HighLowDataSeries series, boolean z1,
			ChartSeries c1, long l1) {
		int i1 = debugLevel;
		BarUpdater x1 = v1.createBarUpdater(this.chartListener, nf1, series, z1, c1, l1);
		BarUpdater x2 = x1;
		if (i1 == 0) {
			if (x2 instanceof FiveSecondBarUpdater) {
				this.barUpdaters.add((FiveSecondBarUpdater) x1);
			}

			DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Created bar updater", x1});
			x2 = x1;
		}

		if (i1 == 0) {
			if (x2 != null) {
				this.startObserver(x1);
				x1.activate();
			}

			x2 = x1;
		}

		return x2;
	}

	/**
	 * False only when z1 is set and the chart spans at least one day. A two-hour chart always uses
	 * in-range bounds, while a five-day chart uses them only when z1 is false.
	 */
	private boolean useRangeBounds(boolean z1) {
		int i1 = debugLevel;
		int i2 = z1 ? 1 : 0;
		if (i1 == 0) {
			if (i2 != 0) {
				long m1 = this.getChartTimeMillis();
				i2 = m1 < 86400000L ? -1 : (m1 == 86400000L ? 0 : 1);
				if (i1 != 0) {
					return i2 != 0;
				}

				if (i2 >= 0) {
					return false;
				}
			}

			i2 = 1;
		}

		return i2 != 0;
	}

	/**
	 * True when the contract symbol is non-empty and starts with a prefix from tickPrefixes, e.g.
	 * "TICK-ABC"; a null contract gives false.
	 */
	public static boolean isTickContract(ContractDetails nf1) {
		int i1 = debugLevel;
		for (String s1 : (HashSet<String>) tickPrefixes) {
			ContractDetails nf2 = nf1;
			label52: {
				if (i1 == 0) {
					if (nf2 == null) {
						break label52;
					}

					nf2 = nf1;
				}

				boolean f1 = AppUtil.isNotEmpty(nf2.getSymbol());
				if (i1 == 0) {
					if (!f1) {
						break label52;
					}

					f1 = nf1.getSymbol().startsWith(s1);
				}

				if (i1 != 0) {
					return f1;
				}

				if (f1) {
					f1 = true;
					return f1;
				}
			}

			if (i1 != 0) {
				break;
			}
		}

		return false;
	}

	public void onTick(int i1, int i2, long l1, double d1, int i3) {
		this.getPriceCalculator().onTick(i1, i2, l1, d1, i3);
	}

	/**
	 * Ignores an event whose id matches one already stored, compared with AppUtil.areEqual, so
	 * each id is kept once.
	 */
	public void addAdjustedEvent(AdjustedEvent event) {
		int i1 = debugLevel;
		for (AdjustedEvent event1 : (ArrayList<AdjustedEvent>) this.getAdjustedEvents()) {
			boolean a1 = AppUtil.areEqual(event.getId(), event1.getId());
			if (i1 != 0) {
				return;
			}

			if (a1) {
				return;
			}

			if (i1 != 0) {
				break;
			}
		}

		this.getAdjustedEvents().add(event);
	}

	/**
	 * Uses the contract's router from the application routing; a missing router, or a reached
	 * route limit for this chart, is logged and ends the call. Once the route is added, every
	 * five-second bar updater is told the router is ready.
	 */
	public void setupFiveSecondRouter(ContractDetails nf1, int i1, ResultSetTickerId id, QueryError j1) {
		int i2 = debugLevel;
		DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this, new Object[]{"Setting up 5sec router"});
		FiveSecondRouter n1 = AppContext.getInstance().getRouting().getRouter(nf1);
		FiveSecondRouter n2 = n1;
		if (i2 == 0) {
			if (n2 == null) {
				DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this,
						new Object[]{"No 5sec routes found", ContractDetails.describe(nf1)});
				return;
			}

			n2 = n1;
		}

		ContractDetails nf2 = nf1;
		int i3 = i1;
		int c1 = id.getTickerId();
		if (i2 == 0) {
			if (n2.isLimitReached(nf2, i3, c1, this.getChartSettings().getChartId())) {
				DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this,
						new Object[]{"Exceeded Maximum number of 5sec routers", ContractDetails.describe(nf1)});
				if (i2 == 0) {
					return;
				}
			}

			n2 = n1;
			nf2 = nf1;
			i3 = i1;
			c1 = id.getTickerId();
		}

		n2.addRoute(nf2, i3, c1, id.getRequestId(), j1.toString(), this.getChartSettings().getChartId());
		for (FiveSecondBarUpdater z1 : (Set<FiveSecondBarUpdater>) this.barUpdaters) {
			z1.onRouterReady();
			if (i2 != 0) {
				return;
			}

			if (i2 != 0) {
				break;
			}
		}

		if (i2 == 0) {
			return;
		}

		DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINE, this,
				new Object[]{"No 5sec routes found", ContractDetails.describe(nf1)});
	}

	/**
	 * Asks the price calculator asynchronously; the length reaches c1 through
	 * PreQueryLengthCallback when the future completes.
	 */
	protected void calculatePreQueryLength(QueryRequest nb1, String s1, String s2, LengthCallback c1) {
		DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this,
				new Object[]{"Calculating pre-query length for", s1, s2});
		Futures.onComplete(this.getPriceCalculator().getPreQueryLength(s1, s2), new PreQueryLengthCallback(this, c1));
	}

	/**
	 * Every change to the step or the bar width is pushed to the router, which is why both setters
	 * go through updateRouterIntervals instead of assigning the field alone.
	 */
	private void setSnapshotTime(long l1) {
		this.snapshotTime = l1;
		this.updateRouterIntervals();
	}

	private void setBarSizeSeconds(long z1) {
		this.barSizeSeconds = z1;
		this.updateRouterIntervals();
	}

	/**
	 * Passes the bar width first, then the step; with no router there is nothing to update.
	 */
	private void updateRouterIntervals() {
		UpdateRouter rb1 = this.getBarUpdateHub();
		if (debugLevel == 0) {
			if (rb1 == null) {
				return;
			}

			rb1 = this.getBarUpdateHub();
		}

		rb1.setIntervals(this.barSizeSeconds, this.snapshotTime);
	}

	public Window getWindow() {
		return this.chartListener.getWindow();
	}

	@Override
	public String toString() {
		return "HmdsDataMgr[" + this.chartSettings.getTitle() + " " + this.chartSettings.getDuration() + "]";
	}

	/**
	 * Package-level static entry points that reach this manager's private listener, calculation
	 * countdown and refresh.
	 */
	static ChartListener getChartListener(HmdsDataManager m1) {
		return m1.chartListener;
	}

	static void onCalculationFinished(HmdsDataManager m1, Set set, String s1) {
		m1.onCalculationFinished(set, s1);
	}

	static void refreshChart(HmdsDataManager m1) {
		m1.refreshChart();
	}
}
