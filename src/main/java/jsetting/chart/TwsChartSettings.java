package jsetting.chart;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import jclient.AppContext;
import jclient.ContractDetails;
import jutils.TimeUtil;
import solleza.settings.BarSize;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriods;

/** A chart: its graphs (the first added is primary after migrate), duration, modes and the user's bar edits. */
public class TwsChartSettings {
	private static int nextChartId = 1;
	private final Map<GraphKey, TwsGraphSettings> graphs = new LinkedHashMap<>();
	private final Vector<GraphKey> graphKeys = new Vector<>();
	private final TwsRemovedDataMap removedData = new TwsRemovedDataMap();
	private final BarReplacementMap barReplacements = new BarReplacementMap();
	private final Set<String> selectedKeys = new LinkedHashSet<>();
	private final Set<String> shown = new HashSet<>(Set.of("legend", "display", "hover", "positions"));
	private final int chartId = nextChartId++;
	private TwsGraphSettings primaryGraph;
	private TimePeriod duration = TimePeriods.ONE_DAY;
	private int version;
	private boolean autoUpdate;
	private boolean useExchangeTimeZone = true;
	private long requestedStart = Long.MAX_VALUE;
	private long requestedEnd = Long.MAX_VALUE;
	private String title = "";

	public static String getSymbol(ContractDetails cd) {
		return cd == null ? "" : cd.getSymbol();
	}

	public void addGraph(TwsGraphSettings s) {
		GraphKey key = s.getGraphKey();
		graphs.put(key, s);
		graphKeys.add(key);
	}

	/** A graph whose key changed (a new bar size) is filed under its new key, in its place, its item too. */
	public void rekeyGraph(GraphKey old, TwsGraphSettings s) {
		graphKeys.set(graphKeys.indexOf(old), s.getGraphKey());
		graphs.put(s.getGraphKey(), graphs.remove(old));
		if (selectedKeys.remove(old.getKey())) {
			selectKey(s.getKey());
		}
	}

	public boolean isEmpty() {
		return graphs.isEmpty();
	}

	public Iterator<GraphKey> graphKeys() {
		return graphKeys.iterator();
	}

	/** The graph the user works on: the primary one. */
	public TwsGraphSettings getActiveGraph() {
		return primaryGraph;
	}

	/** The chart's chosen settings entries, by key. */
	public Set<String> getSelectedKeys() {
		return selectedKeys;
	}

	public void selectKey(String key) {
		selectedKeys.add(key);
	}

	/** "1 D / 1 min"; the bar size alone when asked. */
	public static String formatPeriod(TimePeriod tp, BarSize bs, boolean barSizeOnly) {
		return barSizeOnly || tp == null ? bs.getCode() : tp.getCode() + " / " + bs.getCode();
	}

	/** The chart's on/off items (crosshair, legend, display, snap, hover, order, quickOrder, trade, tradeAction, readOnly, fullPrecision, positions). */
	public boolean isShown(String item) {
		return shown.contains(item);
	}

	public void setShown(String item, boolean on) {
		if (on) {
			shown.add(item);
		} else {
			shown.remove(item);
		}
	}

	public void toggle(String item) {
		setShown(item, !isShown(item));
	}

	public boolean isReadOnly() {
		return isShown("readOnly");
	}

	public boolean isFullPrecision() {
		return isShown("fullPrecision");
	}

	public boolean isPositionDisplayEnabled() {
		return isShown("positions");
	}

	public boolean isCrosshairVisible() {
		return isShown("crosshair");
	}

	public boolean isLegendVisible() {
		return isShown("legend");
	}

	public boolean isDisplayVisible() {
		return isShown("display");
	}

	public boolean isSnapVisible() {
		return isShown("snap");
	}

	public boolean isHoverVisible() {
		return isShown("hover");
	}

	public boolean isOrderVisible() {
		return isShown("order");
	}

	public boolean isQuickOrderVisible() {
		return isShown("quickOrder");
	}

	public boolean isTradeVisible() {
		return isShown("trade");
	}

	public boolean isTradeActionVisible() {
		return isShown("tradeAction");
	}

	public int getVersion() {
		return version;
	}

	/** Version 0 has no primary graph marked: the first graph becomes primary. */
	public void migrate() {
		if (primaryGraph == null && !graphKeys.isEmpty()) {
			primaryGraph = graphs.get(graphKeys.get(0));
			primaryGraph.setPrimary(true);
		}
		version = 1;
	}

	public TwsGraphSettings getPrimaryGraph() {
		return primaryGraph;
	}

	public TwsGraphSettings getGraphSettings() {
		return primaryGraph != null ? primaryGraph : graphs.get(graphKeys.get(0));
	}

	public Map<GraphKey, TwsGraphSettings> getGraphs() {
		return graphs;
	}

	public Vector<GraphKey> getGraphKeys() {
		return graphKeys;
	}

	public TwsGraphSettings getGraph(GraphKey key) {
		return graphs.get(key);
	}

	/** Whether another graph of the chart reads the graph as an input. */
	public boolean isInUse(TwsGraphSettings s) {
		for (TwsGraphSettings g : graphs.values()) {
			if (g != s && g.hasInput(s)) {
				return true;
			}
		}
		return false;
	}

	public ContractDetails getContract(AppContext app) {
		return getGraphSettings().getContract(app);
	}

	public TimePeriod getDuration() {
		return duration;
	}

	public void setTimePeriod(TimePeriod duration) {
		this.duration = duration;
	}

	public int getBarCount() {
		return 0;
	}

	public boolean isAggregated() {
		return false;
	}

	public boolean isSnapshotMode() {
		return false;
	}

	public boolean hasFixedBarInterval() {
		return false;
	}

	/** Data settings can be edited once the chart has a graph. */
	public boolean isDataSettingEnabled() {
		return !graphs.isEmpty();
	}

	public boolean isCompareMode() {
		return false;
	}

	public boolean isNormalizeAll() {
		return false;
	}

	/** Whether the chart follows live data. */
	public boolean getSession() {
		return autoUpdate;
	}

	public void setAutoUpdate(boolean autoUpdate) {
		this.autoUpdate = autoUpdate;
	}

	public void setUseExchangeTimeZone(boolean b) {
		useExchangeTimeZone = b;
	}

	/** Long.MAX_VALUE when not set. */
	public long getRequestedStart() {
		return requestedStart;
	}

	public long getRequestedEnd() {
		return requestedEnd;
	}

	public void setStart(TimeUtil t) {
		requestedStart = t == null ? Long.MAX_VALUE : t.getTimeInMillis();
	}

	public void setEnd(TimeUtil t) {
		requestedEnd = t == null ? Long.MAX_VALUE : t.getTimeInMillis();
	}

	/**
	 * The query of the requested range is over. Nothing is due here: each series marks itself loaded, and the
	 * requested start and end stay, as isWithinRequestedRange compares the data with them after the query.
	 */
	public void onQueryFinished() {
	}

	public TwsRemovedDataMap getRemovedData() {
		return removedData;
	}

	public BarReplacementMap getBarReplacements() {
		return barReplacements;
	}

	public int getChartId() {
		return chartId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
