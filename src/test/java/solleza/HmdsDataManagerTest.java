/*
 * Exercises HmdsDataManager over the chart settings held in cs. It covers building series from
 * graph settings, loading seven days of history through HmdsClient, pivot, comparison and combo
 * calculations, time extents, bar edits, live and five-second updates, and teardown. The listener
 * records series updates, the end of all queries and chart changes in events, which tests use to
 * check order and silence. Results reach the manager on the Swing event thread, so tests flush
 * that thread with an empty invokeAndWait before asserting.
 */
package solleza;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.ib.indicators.pivot.PivotPointsIndicator;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.DataFile;
import jhmds.settings.ChartWindowConfig;
import jsetting.chart.BarReplacementData;
import jsetting.chart.GraphKey;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;
import jutils.TimeUtil;
import solleza.data.BarData;
import solleza.data.HighLowDataSeries;
import solleza.data.SeriesUpdate;
import solleza.freechartbridge.ChartSeries;
import solleza.freechartbridge.FreeChartBridge;
import solleza.settings.BarSizes;
import solleza.settings.DataSource;
import solleza.settings.DataSources;
import solleza.xml.HmdsClient;
import solleza.xml.QueryError;
import solleza.xml.ResultSetTickerId;

class HmdsDataManagerTest {
	static final AppContext APP = AppContext.getInstance();
	/**
	 * Copy-on-write because listener calls may come from threads other than the test's.
	 */
	final List<String> events = new CopyOnWriteArrayList<>();
	final TwsChartSettings cs = new TwsChartSettings();
	final ChartListener listener = new ChartListener() {
		public void onQueryMessage(String message, String key) {
		}

		public void onQueryEndOfData(String key) {
		}

		public void onSeriesUpdate(SeriesUpdate u) {
			events.add("update " + u.getKey());
		}

		public void onEndAllQuery() {
			events.add("endAll");
		}

		public void onQueryError(String key) {
		}

		public void onChartChanged() {
			events.add("changed");
		}

		public int getOwnerId() {
			return 7;
		}

		public Window getWindow() {
			return null;
		}
	};

	static TwsGraphSettings graph(int conid, DataSource ds, long barMillis) {
		// A positive bar length in milliseconds picks a bar size. Zero leaves it null, as the line
		// and pivot graphs use.
		return new TwsGraphSettings(APP.getContracts().findByConId(conid), ds, barMillis > 0 ? BarSizes.fromMillis(barMillis) : null);
	}

	/** A manager of the graphs, the first primary. */
	HmdsDataManager manager(TwsGraphSettings... graphs) {
		// Graphs are added to cs before the manager is built, so the manager is created over them.
		for (TwsGraphSettings g : graphs) {
			cs.addGraph(g);
		}
		return new HmdsDataManager(() -> listener, cs, new FreeChartBridge(), new ChartWindowConfig());
	}

	static void load(HmdsDataManager m) throws Exception {
		// Loads from the start of the day seven days ago until now. The empty invokeAndWait then
		// waits until every event queued before it has run, including the results.
		HmdsClient.load(m, LocalDate.now().minusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), System.currentTimeMillis());
		SwingUtilities.invokeAndWait(() -> {});
	}

	@Test
	void buildsSeriesFromSettings() {
		TwsGraphSettings bars = graph(1001, DataSources.TRADES, 60000);
		HmdsDataManager m = manager(bars);
		m.reload();
		// Snapshot time is in seconds: a 60000 ms bar gives 60, and adding a 300000 ms graph
		// raises it to 300.
		assertEquals(60, m.getSnapshotTime());
		assertEquals(1, m.getBars().getSeriesCount());
		assertSame(bars, m.getSettingsMap().get(bars.getKey()));
		m.addGraphs(new TwsGraphSettings[]{graph(1002, DataSources.TRADES, 300000)});
		assertEquals(300, m.getSnapshotTime());
		TwsGraphSettings onBidAsk = graph(1001, DataSources.BID_ASK, 0);
		onBidAsk.setIndicator(PivotPointsIndicator.DEFINITION);
		// A pivot-points indicator over bid/ask data is refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> m.addGraphs(new TwsGraphSettings[]{onBidAsk}));
	}

	@Test
	void takesQueryResultsFromTheServer() throws Exception {
		TwsGraphSettings bars = graph(1001, DataSources.TRADES, 60000);
		HmdsDataManager m = manager(bars);
		m.reload();
		// An update for a key with no graph is dropped, while the graph's own update reaches the
		// listener before endAll.
		m.onSeriesUpdate(new SeriesUpdate("IND:x", 1));
		load(m);
		assertTrue(events.indexOf("update " + bars.getKey()) < events.indexOf("endAll"));
		assertFalse(events.contains("update IND:x"));
		assertEquals(48.17, m.getBars().getSeries(0).getItem(0)[HighLowDataSeries.OPEN]);
		// 23400000 ms is a session of 6.5 hours.
		assertEquals(23400000L, m.getSessionLength());
		m.destroy();
		events.clear();
		// After destroy the manager forwards nothing.
		m.onSeriesUpdate(new SeriesUpdate(bars.getKey(), 1));
		assertTrue(events.isEmpty());
	}

	@Test
	void calculatesPivotPointsOfThePreviousDay() throws Exception {
		TwsGraphSettings pivot = graph(1001, DataSources.TRADES, 0);
		pivot.setIndicator(PivotPointsIndicator.DEFINITION);
		HmdsDataManager m = manager(graph(1001, DataSources.TRADES, 60000), pivot);
		m.reload();
		load(m);
		// h starts at 0 and l at Double.MAX_VALUE, so the first tick sets both. c ends as the last
		// tick's column 5, so the last pivot point must equal (h + l + c) / 3 over those ticks.
		double h = 0, l = Double.MAX_VALUE, c = 0;
		for (double[] t : DataFile.ticks().get(1001)) {
			c = t[5];
			h = Math.max(h, c);
			l = Math.min(l, c);
		}
		ChartSeries p = (ChartSeries) m.getChartSeriesMap().get(pivot.getKey());
		assertEquals((h + l + c) / 3, p.getValue(p.getItemCount() - 1), 1e-9);
	}

	@Test
	void answersTimeExtents() throws Exception {
		HmdsDataManager m = manager(graph(1001, DataSources.TRADES, 60000));
		m.reload();
		// Before any data, min and max time hold Long.MAX_VALUE and 0, so an empty chart has no
		// extent. After loading they match the first and last bar.
		assertEquals(Long.MAX_VALUE, m.getMinTime());
		assertEquals(0, m.getMaxTime());
		load(m);
		m.setLiveUpdate(true);
		HighLowDataSeries s = m.getBars().getSeries(0);
		assertEquals(s.getTime(0), m.getMinTime());
		assertEquals(s.getLastTime(), m.getMaxTime());
		assertFalse(m.isClosed());
	}

	@Test
	void decidesWhetherMoreDataIsNeeded() {
		HmdsDataManager m = manager(graph(1001, DataSources.TRADES, 60000));
		m.reload();
		assertFalse(m.needsMoreData());
		// After a query for 1000 to 5000 the manager is within range. A bar at 3000 takes it out,
		// and setting start 2000 and end 4000 in cs puts it back.
		m.onQueryRange(1000, 5000);
		assertTrue(m.isWithinRequestedRange());
		m.onBarTime(3000);
		assertFalse(m.isWithinRequestedRange());
		cs.setStart(new TimeUtil(2000));
		cs.setEnd(new TimeUtil(4000));
		assertTrue(m.isWithinRequestedRange());
		assertFalse(m.needsMoreData());
		// A symbol of TICK-NYSE counts as a tick contract; null does not.
		assertTrue(HmdsDataManager.isTickContract(new ContractDetails(Map.of("conid", "9", "symbol", "TICK-NYSE"))));
		assertFalse(HmdsDataManager.isTickContract(null));
	}

	@Test
	void setsStepAndBarSize() {
		TwsGraphSettings bars = graph(1001, DataSources.TRADES, 60000);
		TwsGraphSettings line = graph(1001, DataSources.TRADES, 0);
		HmdsDataManager m = manager(bars, line);
		m.reload();
		// Bar intervals are in seconds: 120 gives bars of 120000 ms, while the graph without a bar
		// size stays tick based.
		m.setBarInterval(120);
		assertEquals(120000, bars.getBarSize().getMillis());
		assertTrue(line.getBarSize().isTickBased());
		m.setApproxStep(30);
		m.setApproxStep(90);
		assertEquals(30, m.getSnapshotTime());
		assertEquals(60, m.getLineStepSeconds());
	}

	@Test
	void removesAndEditsBars() {
		TwsGraphSettings bars = graph(1001, DataSources.TRADES, 60000);
		HmdsDataManager m = manager(bars);
		m.reload();
		// The removed-data entry for the graph's query key at time 1000 lets removeBar succeed and
		// yields a non-empty replacement. An unknown key returns false.
		cs.getRemovedData().put(bars.getQueryKey(), 1000L, new BarReplacementData());
		assertTrue(m.removeBar(bars.getKey(), 1000L));
		assertFalse(m.getBarReplacement(bars.getKey(), 1000L).isEmpty());
		assertFalse(m.removeBar("unknown", 1000L));
		m.setBarReplacement(1000L, new BarReplacementData());
		assertNull(m.getBarReplacement(bars.getKey(), 1000L));
		// Removing a graph by an unknown key must not throw.
		m.removeGraph(new GraphKey("x"), "unknown");
		m.removeGraph(bars.getGraphKey(), bars.getKey());
		assertFalse(m.getSettingsMap().containsKey(bars.getKey()));
	}

	@Test
	void hidesAndShowsSeries() {
		TwsGraphSettings bars = graph(1001, DataSources.TRADES, 60000);
		TwsGraphSettings line = graph(1002, DataSources.TRADES, 0);
		HmdsDataManager m = manager(bars, line);
		m.reload();
		m.setSeriesHidden(line.getKey(), true);
		assertFalse(((ChartSeries) m.getChartSeriesMap().get(line.getKey())).isDisplayed());
		m.setLiveUpdate(true);
		m.setSeriesHidden(bars.getKey(), true);
		assertTrue(m.getBars().getSeries(0).isHidden());
	}

	@Test
	void scalesComparedSeries() throws Exception {
		TwsGraphSettings base = graph(1001, DataSources.TRADES, 0);
		TwsGraphSettings other = graph(1002, DataSources.TRADES, 0);
		HmdsDataManager m = manager(base, other);
		m.reload();
		ChartSeries a = (ChartSeries) m.getChartSeriesMap().get(base.getKey());
		ChartSeries b = (ChartSeries) m.getChartSeriesMap().get(other.getKey());
		for (long t : new long[]{1000000, 1060000}) {
			a.add(t, 150);
			b.add(t, 50);
		}
		m.onEndOfQuery(false);
		m.calculatePendingIndicators();
		SwingUtilities.invokeAndWait(() -> {});
		// Both series hold 150 and 50 at the same two times, so the compared series is shown at
		// 150 / 50 = 3.0.
		assertEquals(3.0, b.getShowRatio());
	}

	@Test
	void takesLiveBars() throws Exception {
		cs.setAutoUpdate(true);
		TwsGraphSettings bars = graph(1001, DataSources.TRADES, 60000);
		HmdsDataManager m = manager(bars);
		m.setLiveUpdate(true);
		m.reload();
		List<BarData> live = new CopyOnWriteArrayList<>();
		m.addBarUpdateListener(live::add);
		m.startBarUpdates();
		// Waits up to 50 × 100 ms = 5 s for the first live bar from the update thread.
		for (int i = 0; i < 50 && live.isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals(1001, live.get(0).conid);
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(m.getBars().getItemCount(0) > 0);
		int[] fired = {0};
		m.getBars().addChangeListener(e -> fired[0]++);
		// fireUpdate inside an event-thread task does not notify at once. The change listener runs
		// only once the following flush lets the queued events run.
		SwingUtilities.invokeAndWait(() -> {
			m.getUpdater().refresh();
			m.fireUpdate();
			assertEquals(0, fired[0]);
		});
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(fired[0] > 0);
		m.stopUpdates();
		events.clear();
		// For 1.5 s after stopUpdates, no update for the graph may arrive.
		Thread.sleep(1500);
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(events.contains("update " + bars.getKey()));
	}

	@Test
	void routesFiveSecondBars() {
		cs.setAutoUpdate(true);
		TwsGraphSettings line = graph(1002, DataSources.TRADES, 0);
		HmdsDataManager m = manager(graph(1001, DataSources.TRADES, 60000), line);
		m.reload();
		assertFalse(m.usesFiveSecondUpdates(line));
		int before = APP.getRouting().countObservers();
		ContractDetails acme = APP.getContracts().findByConId(1001);
		// Conid 5001 adds no routing observer while 1001 adds one, and clearing the five-second
		// updaters removes it again.
		m.setupFiveSecondRouter(APP.getContracts().findByConId(5001), 1, new ResultSetTickerId(1, 2), new QueryError(0, ""));
		assertEquals(before, APP.getRouting().countObservers());
		m.setupFiveSecondRouter(acme, 1, new ResultSetTickerId(1, 2), new QueryError(0, ""));
		assertEquals(before + 1, APP.getRouting().countObservers());
		m.clearFiveSecondUpdaters();
		assertEquals(before, APP.getRouting().countObservers());
		m.destroy();
	}

	@Test
	void sumsComboLegs() throws Exception {
		TwsGraphSettings combo = graph(5001, DataSources.MIDPOINT, 60000);
		HmdsDataManager m = manager(combo);
		m.reload();
		load(m);
		HighLowDataSeries acme = (HighLowDataSeries) m.getLegBarSeries().get(ComboKeys.getLegKeys("1001", combo)[0]);
		HighLowDataSeries bolt = (HighLowDataSeries) m.getLegBarSeries().get(ComboKeys.getLegKeys("1002", combo)[0]);
		HighLowDataSeries sum = (HighLowDataSeries) m.getSeriesByKey().get(combo.getKey());
		long t = acme.getTime(acme.getItemCount() - 1);
		// At the last time of the 1001 leg, the combo's value equals the 1001 leg minus the 1002
		// leg.
		assertEquals(acme.getValueAt(t) - bolt.getValueAt(t), sum.getValueAt(t), 1e-9);
	}

	@Test
	void destroysOnce() {
		HmdsDataManager m = manager(graph(1001, DataSources.TRADES, 60000));
		m.reload();
		int[] loaded = {0};
		m.addBarListener(() -> loaded[0]++);
		// A second destroy must not throw. After destroy, neither fireBarsLoaded nor onEndOfQuery
		// reaches the bar listener or the chart listener.
		m.destroy();
		m.destroy();
		m.fireBarsLoaded();
		m.onEndOfQuery(false);
		assertEquals(0, loaded[0]);
		assertTrue(m.isDestroyed() && events.isEmpty());
	}
}
