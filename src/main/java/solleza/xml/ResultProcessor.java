/*
 * HmdsClient.load builds one processor per graph, calls getBarMillis to size the query, calls
 * onResult with the reply, and calls onEndOfQuery after every graph has been answered.
 */
package solleza.xml;

import java.util.ArrayList;
import java.util.List;

import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.BarData;
import solleza.data.HighLowDataSeries;
import solleza.data.QueryRequest;
import solleza.data.SeriesUpdate;
import solleza.freechartbridge.ChartSeries;
import solleza.misc.TimeSeriesData;
import solleza.settings.DataSource;

/**
 * Takes a graph's historical replies into its series (its bars, or its lines and volume) and tells the
 * manager the times and the update; cancelled, it takes nothing more.
 */
public class ResultProcessor {
	private final HmdsDataManager manager;
	private final TwsGraphSettings settings;
	private final String[] keys;
	private final HighLowDataSeries bars;
	private final List<TimeSeriesData> filled = new ArrayList<>();
	private boolean cancelled;

	public ResultProcessor(HmdsDataManager m, TwsGraphSettings settings) {
		this.manager = m;
		this.settings = settings;
		this.keys = settings.getDataSource().getSeriesKeys(settings, settings.getKey());
		// Lookup order for the bar series: the chart series under the first key, then the
		// indicator bars under the graph key, then the leg bar series; for bid/ask the first key
		// is the ":BID" one.
		HighLowDataSeries s = (HighLowDataSeries) m.getSeriesByKey().get(keys[0]);
		s = s != null ? s : (HighLowDataSeries) m.getIndicatorBars().get(settings.getKey());
		this.bars = s != null ? s : (HighLowDataSeries) m.getLegBarSeries().get(keys[0]);
	}

	/** The bar size to query: the bar series', else the graph's (0 for trades). */
	public long getBarMillis() {
		// A bar series' own bar size takes precedence over the graph setting.
		return bars != null ? bars.getBarMillis() : settings.getBarSize().getMillis();
	}

	public void onResult(QueryRequest q, ResultSet rs) {
		// A cancelled processor drops replies; onEndOfQuery still finishes the series taken before
		// the cancel.
		if (cancelled) {
			return;
		}
		String key = settings.getKey();
		DataSource ds = settings.getDataSource();
		ChartSeries volume = (ChartSeries) manager.getVolumeSeriesMap().get(keys[0]);
		List<TimeSeriesData> lines = new ArrayList<>();
		for (String k : keys) {
			ChartSeries cs = (ChartSeries) manager.getChartSeriesMap().get(k);
			lines.add(cs != null ? cs : (ChartSeries) manager.getLegChartSeries().get(k));
		}
		// Null targets are kept in the list too; onEndOfQuery skips them.
		filled.add(bars);
		filled.addAll(lines);
		filled.add(volume);
		for (BarData b : rs.getRows()) {
			if (bars != null) {
				bars.add(b);
			}
			// Lines are filled only when there is no bar series, and line i takes ds.getValue(b,
			// i) in the same order as keys.
			for (int i = 0; bars == null && i < keys.length; i++) {
				if (lines.get(i) != null) {
					((ChartSeries) lines.get(i)).add(b.time, ds.getValue(b, i));
				}
			}
			if (volume != null) {
				volume.accumulate(b.time, b.volume);
			}
			// Each bar's time is reported to the manager, one row at a time.
			manager.onBarTime(b.time);
		}
		manager.onQueryResult(key, rs, q.getEnd());
		manager.onQueryRange(q.getStart(), q.getEnd());
		// An empty reply still reports its result and range, but sets no start time, primary mark,
		// close times or update.
		if (!rs.getRows().isEmpty()) {
			manager.onStartTime(q.getStart(), rs.getRows().get(0).time, key);
			manager.markPrimaryData(key);
			manager.onCloseTime(rs.getCloseTime());
			manager.onPrimaryCloseTime(rs.getCloseTime(), key);
			// The update carries the time of the reply's last row.
			manager.onSeriesUpdate(new SeriesUpdate(key, rs.getRows().get(rs.getRows().size() - 1).time));
		}
	}

	public void onEndOfQuery() {
		for (TimeSeriesData s : filled) {
			if (s != null) {
				s.onQueryFinished();
			}
		}
	}

	public void cancel() {
		cancelled = true;
	}
}
