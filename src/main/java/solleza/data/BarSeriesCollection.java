/*
 * Serves a chart's bar series to the chart library as one OHLC dataset. Prices are read from each
 * bar's five-value item, and the dataset's time bounds are folded from the first and last times of
 * every series. Y is the close.
 */
package solleza.data;

import org.jfree.data.xy.OHLCDataset;

import solleza.RemovalFilter;
import solleza.misc.NamedSeriesDataset;

/**
 * The bar series of a chart as one OHLC dataset. An empty collection reports its lower bound as
 * Long.MAX_VALUE and its upper bound as Long.MIN_VALUE.
 */
public class BarSeriesCollection extends NamedSeriesDataset<HighLowDataSeries> implements OHLCDataset {
	/**
	 * This is 0 until setBarMillis runs. It is only used to push the interval upper bound to the
	 * end of the last bar.
	 */
	private long barMillis;

	public HighLowDataSeries getSeries(int i) {
		return series.get(i);
	}

	public void addSeries(String name, HighLowDataSeries s) {
		add(series.size(), name, s);
	}

	public void setBarMillis(long ms) {
		barMillis = ms;
	}

	/** The bounds of all series; with the bar interval the upper bound is the end of the last bar. */
	public double getLowerBound(boolean interval) {
		// The interval flag does not change the lower bound, which is the first bar's start either
		// way.
		return bound(true, false);
	}

	public double getUpperBound(boolean interval) {
		double b = bound(false, false);
		// A last bar at 1000000 with 60000 ms bars gives 1060000. The empty sentinel is returned
		// unchanged, so it is not shifted toward a real time.
		return interval && b != Long.MIN_VALUE ? b + barMillis : b;
	}

	public double getLowerBoundInRange() {
		return bound(true, true);
	}

	public double getUpperBoundInRange() {
		return bound(false, true);
	}

	/**
	 * A series with no items, or none in its time range, gives null and is skipped. With none
	 * left, the starting sentinel comes back as a double.
	 */
	private double bound(boolean lower, boolean inRange) {
		long b = lower ? Long.MAX_VALUE : Long.MIN_VALUE;
		for (HighLowDataSeries s : series) {
			Long t = lower ? s.getFirstTime(inRange) : s.getLastTime(inRange);
			if (t != null) {
				b = lower ? Math.min(b, t) : Math.max(b, t);
			}
		}
		return b;
	}

	/**
	 * Only series whose key the filter accepts lose their older bars. One change event fires after
	 * the loop, even when no series matched.
	 */
	public void removeBefore(long t, RemovalFilter filter) {
		for (HighLowDataSeries s : series) {
			if (filter.accepts(s.getKey())) {
				s.removeBefore(t);
			}
		}
		fireDatasetChanged();
	}

	/**
	 * The field is one of HighLowDataSeries' OPEN to VOLUME indexes into the bar's item.
	 */
	private double item(int s, int i, int field) {
		return series.get(s).getItem(i)[field];
	}

	@Override
	public Number getY(int s, int i) {
		return getCloseValue(s, i);
	}

	public double getOpenValue(int s, int i) {
		return item(s, i, HighLowDataSeries.OPEN);
	}

	public double getHighValue(int s, int i) {
		return item(s, i, HighLowDataSeries.HIGH);
	}

	public double getLowValue(int s, int i) {
		return item(s, i, HighLowDataSeries.LOW);
	}

	public double getCloseValue(int s, int i) {
		return item(s, i, HighLowDataSeries.CLOSE);
	}

	public double getVolumeValue(int s, int i) {
		return item(s, i, HighLowDataSeries.VOLUME);
	}

	public Number getOpen(int s, int i) {
		return getOpenValue(s, i);
	}

	public Number getHigh(int s, int i) {
		return getHighValue(s, i);
	}

	public Number getLow(int s, int i) {
		return getLowValue(s, i);
	}

	public Number getClose(int s, int i) {
		return getCloseValue(s, i);
	}

	public Number getVolume(int s, int i) {
		return getVolumeValue(s, i);
	}
}
