/*
 * Builds a candlestick chart of the host's active graph in a price pane, with a volume pane and a
 * position pane that come and go with the settings, all on one date axis. The constructor wires
 * the data manager, panes, mouse handling and a trading-hours request, then calls refresh and
 * reload; reload queries bars through the data manager, whose callbacks arrive on the
 * ChartListener methods. Settings are read from the host on every call and never kept. User
 * annotations move between a done and an undone stack, and a static clipboard carries them between
 * charts.
 */
package com.ib.chart.charting;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.Timer;

import org.jfree.chart.ChartUtils;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.HighLowItemLabelGenerator;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.renderer.xy.CandlestickRenderer;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.title.Title;
import org.jfree.data.xy.OHLCDataset;
import org.jfree.data.xy.XYBarDataset;

import com.ib.chart.ChartHost;
import com.ib.chart.charting.gui.ChartInteractionHandler;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.data.ChartDataSource;
import com.ib.chart.data.TradingHoursServer;

import jclient.AppContext;
import jclient.ContractDetails;
import jhmds.settings.ChartWindowConfig;
import jsetting.chart.GraphKey;
import jsetting.chart.TwsChartMarker;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;
import jutils.AppUtil;
import solleza.ChartHostBridge;
import solleza.ChartListener;
import solleza.HmdsDataManager;
import solleza.data.SeriesUpdate;
import solleza.freechartbridge.ChartSeries;
import solleza.freechartbridge.FreeChartBridge;
import solleza.xml.HmdsClient;

/**
 * A chart of a contract's bars: a price pane and a volume pane on a time axis, fed by a historical
 * data manager. Annotations the user adds can be undone and redone.
 */
@SuppressWarnings("serial")
public class ChartView extends ChartCanvas implements ChartListener, ChartHostBridge, com.ib.chart.gui.ChartView, ChartDataSource {
	/**
	 * Static, so items copied in one chart view can be pasted into any other view in the same JVM.
	 */
	private static final List<Object> clipboard = new ArrayList<>();
	private final ChartHost host;
	private final ChartWindowConfig config = new ChartWindowConfig();
	private final TimePeriodSettings periodSettings = new TimePeriodSettings(this);
	private final ZoomController zoomController = new ZoomController(this);
	private final HmdsDataManager data;
	private final ChartPlot pricePlot;
	private final ChartPlot volumePlot;
	private final CombinedDomainXYPlot plot = new CombinedDomainXYPlot(new DateAxis());
	private final JFreeChart chart;
	private final ChartArea area;
	private final Chart interactive;
	private final ChartInteractionHandler handler;
	private final XYBarDataset volumes;
	/**
	 * Fires every 1000 ms until updateFrequency changes the delay, each time running a fresh
	 * ChartUpdateTask; nothing here starts it before updateFrequency.
	 */
	final Timer updateTimer = new Timer(1000, e -> new ChartUpdateTask(this).run());
	private final PositionTracker positions = new PositionTracker(this, this::showPosition);
	/**
	 * Built without a dataset: the pane shows only the range markers that showPosition sets.
	 */
	private final ChartPlot positionPlot = new ChartPlot(null, new NumberAxis("Position"), new XYBarRenderer());
	/**
	 * Undo stack of shown items with the newest at the head; undone holds what Undo took off, for
	 * Redo.
	 */
	private final Deque<Object> done = new ArrayDeque<>();
	private final Deque<Object> undone = new ArrayDeque<>();

	public ChartView(ChartHost host) {
		setLayout(new BorderLayout());
		// The host must be set before the next line, because getChartSettings reads through it.
		this.host = host;
		TwsGraphSettings graph = getChartSettings().getActiveGraph();
		data = new HmdsDataManager(this, getChartSettings(), new FreeChartBridge(), config);
		OHLCDataset bars = data.getBars();
		// The width of 1 holds only until reload sets it from the bar size.
		volumes = new XYBarDataset(new VolumeData(bars), 1);
		CandlestickRenderer candles = new CandleRenderer();
		candles.setDrawVolume(false);
		pricePlot = new ChartPlot(bars, new SettingsAwareAxis(this, config, "Price",
				new ChartSeries(graph.getKey(), null, graph, false)), candles);
		WholeNumberAxis volumeAxis = new WholeNumberAxis(this, config, "Volume");
		volumeAxis.setNumberFormatOverride(NumberFormat.getIntegerInstance());
		volumePlot = new ChartPlot(volumes, volumeAxis, new XYBarRenderer());
		// The price pane gets weight 4 and the volume and position panes join with weight 1, so
		// with all three shown price takes four sixths of the height.
		plot.add(pricePlot, 4);
		// The final true creates the legend that refresh shows or hides; without it getLegend
		// would return null there.
		chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, true);
		area = new ChartArea(chart);
		candles.setDefaultToolTipGenerator(new HighLowItemLabelGenerator());
		interactive = new Chart(this, pricePlot, graph.getContract(AppContext.getInstance()));
		handler = new ChartInteractionHandler(pricePlot, interactive);
		// Two separate listener objects serve button and motion events; both only forward to the
		// handler.
		area.addMouseListener(new ChartMouseListener(this));
		area.addMouseMotionListener(new ChartMouseListener(this));
		add(area);
		TradingHoursServer.request(graph.getContract(AppContext.getInstance()), new TradingScheduleListener(this));
		positions.updateContract(graph.getContract(AppContext.getInstance()));
		// refresh adds the volume pane unless suppressed and sets the display flags; reload then
		// starts the first query.
		refresh();
		reload();
	}

	/** Queries the bars of the time period up to now again; a chart that follows the market then takes live bars. */
	public void reload() {
		data.setLiveUpdate(getChartSettings().getSession());
		data.reload();
		// Bars fill 80% of their slot: one-minute bars of 60,000 ms are drawn 48,000 ms wide,
		// leaving a gap between neighbours.
		volumes.setBarWidth(getChartSettings().getActiveGraph().getBarSize().getMillis() * 0.8);
		// The query covers the chart's duration back from now; a one-day duration asks for now
		// minus 86,400,000 ms up to now.
		long end = System.currentTimeMillis();
		HmdsClient.load(data, end - getChartSettings().getDuration().getMillis(), end);
	}

	public ArrayList<SettingEntry> getSettingEntries() {
		ArrayList<SettingEntry> result = new ArrayList<>();
		for (GraphKey key : getChartSettings().getGraphKeys()) {
			ContractDetails cd = getChartSettings().getGraph(key).getContract(AppContext.getInstance());
			// A graph whose contract comes back null is listed under its bare key.
			result.add(new SettingEntry(key.getKey(), cd == null ? key.getKey() : cd.getDescription(true)));
		}
		return result;
	}

	public void refresh() {
		TwsChartSettings s = getChartSettings();
		for (ChartPlot p : new ChartPlot[] {pricePlot, volumePlot}) {
			p.setDomainCrosshairVisible(s.isCrosshairVisible());
			p.setRangeCrosshairVisible(s.isCrosshairVisible());
			p.setDomainCrosshairLockedOnData(s.isSnapVisible());
			p.setRangeCrosshairLockedOnData(s.isSnapVisible());
			// Grid lines show only while the active graph has an applied template.
			boolean grid = s.getActiveGraph().getTemplateInfo().getAppliedTemplate() != null;
			p.setDomainGridlinesVisible(grid);
			p.setRangeGridlinesVisible(grid);
			// Series indices agree in both panes because VolumeData mirrors the bars' series, so
			// one hidden flag hides a graph's candles and its volume bars together.
			for (int i = 0; i < data.getBars().getSeriesCount(); i++) {
				p.getRenderer().setSeriesVisible(i, !data.getBars().getSeries(i).isHidden());
			}
		}
		// Acts only when the pane's presence disagrees with the setting: suppressed and present
		// removes it, not suppressed and absent adds it at weight 1, so repeated refreshes never
		// add it twice.
		if (config.isSuppressed() == plot.getSubplots().contains(volumePlot)) {
			if (config.isSuppressed()) {
				plot.remove(volumePlot);
			} else {
				plot.add(volumePlot, 1);
			}
		}
		positions.refresh();
		showPosition();
		chart.getLegend().setVisible(s.isLegendVisible());
		// Tooltips need both the hover setting and the interactive chart's consent.
		area.setDisplayToolTips(s.isHoverVisible() && interactive.isTooltipEnabled());
		area.redraw();
	}

	/** The position pane: lines at the opening and the current position, shown while tracked. */
	private void showPosition() {
		double upper = positions.getUpper(), lower = positions.getLower();
		// Double.MAX_VALUE from the tracker marks a missing bound, so either bound at that value
		// hides the pane.
		boolean show = getChartSettings().isPositionDisplayEnabled() && upper != Double.MAX_VALUE && lower != Double.MAX_VALUE;
		positionPlot.clearRangeMarkers();
		if (show) {
			positionPlot.addRangeMarker(new ValueMarker(upper, Color.BLUE, new BasicStroke(2f)));
			positionPlot.addRangeMarker(new ValueMarker(lower, Color.BLUE, new BasicStroke(2f)));
			// The range always takes in zero with one unit spare: lower 5 and upper 20 give -1 to
			// 21; lower -3 and upper 0 give -4 to 1.
			positionPlot.getRangeAxis().setRange(Math.min(0, lower) - 1, Math.max(0, upper) + 1);
		}
		// The pane is added or removed only when its visibility changes, so repeated calls keep at
		// most one copy.
		if (show != plot.getSubplots().contains(positionPlot)) {
			if (show) {
				plot.add(positionPlot, 1);
			} else {
				plot.remove(positionPlot);
			}
		}
	}

	public AppContext getAccountSettings() {
		return AppContext.getInstance();
	}

	public AppContext getContext() {
		return AppContext.getInstance();
	}

	/** The graph whose bars are the series. */
	GraphKey graphOf(int series) {
		// Maps a series index of the bars dataset to the key of the graph that series belongs to.
		return data.getBars().getSeries(series).getSettings().getGraphKey();
	}

	/**
	 * Hides or shows a graph's series through the data manager, which keeps the state with the graph, so it
	 * holds after a reload; the Chart items menu leaves a hidden graph unticked.
	 */
	public void setSeriesHidden(String key, boolean hidden) {
		// A hidden graph's key joins the selected keys and a shown one leaves them; the data
		// manager then flags the series and refresh passes the flag on to both renderers.
		if (hidden) {
			getChartSettings().selectKey(key);
		} else {
			getChartSettings().getSelectedKeys().remove(key);
		}
		data.setSeriesHidden(key, hidden);
		refresh();
	}

	public Chart getChart() {
		return interactive;
	}

	public ChartInteractionHandler getHandler() {
		return handler;
	}

	/** Plots a combo leg whose contract arrived with the other graphs. */
	public void addPane(TwsGraphSettings graph) {
		getChartSettings().addGraph(graph);
		// The new graph has no bars yet, so the whole chart is queried again.
		reload();
	}

	/** The live refresh runs once for each pixel's worth of time, at most once a second. */
	public void updateFrequency(int pixels) {
		// The delay is the duration divided by the pixels, floored at 1000 ms: one day over 800
		// pixels gives 86,400,000 / 800 = 108,000 ms. Math.max(1, pixels) keeps a zero or negative
		// width from dividing by zero.
		updateTimer.setDelay((int) Math.max(1000, getChartSettings().getDuration().getMillis() / Math.max(1, pixels)));
		updateTimer.start();
	}

	/** Adds a line, text or subtitle, which Undo takes off again. */
	public void add(Object item) {
		show(item, true);
		done.push(item);
		// A new item empties the redo stack, so Redo cannot bring back items that came before it.
		undone.clear();
	}

	/**
	 * Markers go to the price pane; any other item must be a Title, or the cast throws
	 * ClassCastException.
	 */
	private void show(Object item, boolean on) {
		if (item instanceof TwsChartMarker m) {
			pricePlot.setMarker(m, on);
		} else if (on) {
			chart.addSubtitle((Title) item);
		} else {
			chart.removeSubtitle((Title) item);
		}
	}

	public void undo() {
		if (!done.isEmpty()) {
			// Peeks first so the item is hidden while still on top, then moves it to the redo
			// stack; on an empty stack nothing happens.
			show(done.peek(), false);
			undone.push(done.pop());
		}
	}

	public void redo() {
		if (!undone.isEmpty()) {
			show(undone.peek(), true);
			done.push(undone.pop());
		}
	}

	/** Takes off the annotation lines and texts only, or everything the user added. */
	public void clear(boolean all) {
		for (Iterator<Object> it = done.iterator(); it.hasNext();) {
			Object item = it.next();
			// && binds before ||, so with all false only markers that are not axis markers go and
			// subtitles and axis markers stay. Removed items leave the done stack without entering
			// the redo stack, so Undo cannot bring them back.
			if (all || item instanceof TwsChartMarker m && !m.isAxisMarker()) {
				show(item, false);
				it.remove();
			}
		}
	}

	/** Copies the picture to the system clipboard and the added items for Paste. */
	public void copy() {
		area.doCopy();
		// The clipboard is replaced rather than appended to, and takes the done stack from its
		// head, newest item first.
		clipboard.clear();
		clipboard.addAll(done);
	}

	public void paste() {
		// Each item goes through add, so pasting pushes the same objects onto this chart's undo
		// stack and empties its redo stack.
		clipboard.forEach(this::add);
	}

	public void saveImage(File f) throws IOException {
		// The PNG takes the panel's current width and height.
		ChartUtils.saveChartAsPNG(f, chart, area.getWidth(), area.getHeight());
	}

	/** Writes the bars as CSV: time, open, high, low, close, volume. */
	public void export(File f) throws IOException {
		OHLCDataset b = data.getBars();
		try (PrintWriter out = new PrintWriter(f)) {
			out.println("time,open,high,low,close,volume");
			// Only series 0 is written; with no series the count check ends the loop at once,
			// leaving just the header line.
			for (int i = 0; b.getSeriesCount() > 0 && i < b.getItemCount(0); i++) {
				out.println(b.getXValue(0, i) + "," + b.getOpenValue(0, i) + "," + b.getHighValue(0, i) + ","
						+ b.getLowValue(0, i) + "," + b.getCloseValue(0, i) + "," + b.getVolumeValue(0, i));
			}
		}
	}

	public OHLCDataset getBars() {
		return data.getBars();
	}

	/** Passes every pane to the listener. */
	public void visitPlots(PlotListener listener) {
		// Iterates over a snapshot of the subplot list, and the visitor holds the same iterator so
		// it can tell which pane is last.
		Iterator<Object> it = new ArrayList<Object>(plot.getSubplots()).iterator();
		PlotIteratorVisitor visitor = new PlotIteratorVisitor(it, listener);
		while (it.hasNext()) {
			visitor.forEachPlot((ChartPlot) it.next());
		}
	}

	static void visitPlot(Iterator iterator, ChartPlot plot, PlotListener listener) {
		// last is true once the iterator has nothing left, which is the case for the pane taken
		// last.
		listener.onPlot(plot, !iterator.hasNext());
	}

	public ChartArea getChartArea() {
		return area;
	}

	public ChartHost getHost() {
		return host;
	}

	public TwsChartSettings getChartSettings() {
		// Read from the host on every call, so a change the host makes shows at once.
		return host.getChartSettings();
	}

	public TimePeriodSettings getConfig() {
		return periodSettings;
	}

	public ChartWindowConfig getWindowConfig() {
		return config;
	}

	public ZoomController getZoomController() {
		return zoomController;
	}

	public ChartView getContainerPanel() {
		return this;
	}

	public JComponent getComponent() {
		return this;
	}

	public void destroy() {
		// The timer stops first, so no further update task starts while the tracker and the data
		// manager shut down.
		updateTimer.stop();
		positions.stop();
		data.destroy();
	}

	public ChartListener getChartListener() {
		return this;
	}

	public void onQueryMessage(String message, String key) {
		// Query messages are only logged, prefixed with the query key.
		AppUtil.log(key + ": " + message);
	}

	public void onQueryEndOfData(String key) {
	}

	/** The datasets tell the panes they changed, so the axes take in live bars too, and the chart redraws. */
	public void onSeriesUpdate(SeriesUpdate update) {
		// The data manager does the work; this view adds nothing of its own.
		data.refreshUpdater();
	}

	public void onEndAllQuery() {
		// The interactive chart's update is handed to AppUtil.runLater rather than run on this
		// callback's thread.
		AppUtil.runLater(interactive::update);
	}

	public void onQueryError(String key) {
		AppUtil.logWarning("chart query failed: " + key);
	}

	public void onChartChanged() {
		AppUtil.runLater(new ChartUpdateTask(this));
	}

	public int getOwnerId() {
		// The view's own hash code serves as its owner id.
		return hashCode();
	}

	public Window getWindow() {
		return host.getWindow();
	}
}
