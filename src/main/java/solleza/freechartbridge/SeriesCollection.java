/*
 * Serves named chart lines as one XY dataset. Each series carries the style given when it is
 * added. Values are hidden during the series' lead time and otherwise scaled by its show ratio.
 */
package solleza.freechartbridge;

import com.ib.support.indicator.SeriesStyle;

import solleza.misc.NamedSeriesDataset;
import solleza.misc.TimeSeriesData;

/** Named chart series as one XY dataset; values are shown times their show ratio. */
public class SeriesCollection extends NamedSeriesDataset<ChartSeries> {
	/**
	 * This is a single static instance, so anything added to it is seen by every user of EMPTY.
	 */
	public static final SeriesCollection EMPTY = new SeriesCollection();

	public ChartSeries getChartSeries(int i) {
		return series.get(i);
	}

	/** Null out of range. */
	public TimeSeriesData getDataSeries(int i) {
		return i >= 0 && i < series.size() ? series.get(i) : null;
	}

	/**
	 * These bounds are null when the series has no item, or none inside its time range for the
	 * in-range forms.
	 */
	public Number getLowerBound(int i) {
		return series.get(i).getFirstTime(false);
	}

	public Number getUpperBound(int i) {
		return series.get(i).getLastTime(false);
	}

	public Number getLowerBoundInRange(int i) {
		return series.get(i).getFirstTime(true);
	}

	public Number getUpperBoundInRange(int i) {
		return series.get(i).getLastTime(true);
	}

	public void addSeries(String name, ChartSeries cs, SeriesStyle style) {
		add(series.size(), name, cs, style);
	}

	public void insertSeries(String name, ChartSeries cs, SeriesStyle style) {
		add(0, name, cs, style);
	}

	/**
	 * The style is stored on the series before it is added, so the change event fired by the add
	 * already sees it.
	 */
	private void add(int i, String name, ChartSeries cs, SeriesStyle style) {
		cs.setStyle(style);
		add(i, name, cs);
	}

	/**
	 * A name that is not present is ignored and fires no event.
	 */
	public void removeSeries(String name) {
		int i = names.indexOf(name);
		if (i >= 0) {
			names.remove(i);
			series.remove(i);
			fireDatasetChanged();
		}
	}

	public void removeBefore(long t) {
		for (ChartSeries cs : series) {
			cs.removeBefore(t);
		}
		fireDatasetChanged();
	}

	/** The query is over: the series are loaded. */
	public void finishUpdate() {
		for (ChartSeries cs : series) {
			// Each series is marked loaded before the single change event.
			cs.onQueryFinished();
		}
		fireDatasetChanged();
	}

	@Override
	public Number getY(int s, int i) {
		ChartSeries cs = series.get(s);
		// The lead time counts from the series' current first item. With a first item at 0 and a
		// lead of 3600000, items before 3600000 give NaN and are not drawn. Later, a value of 50
		// with a ratio of 0.5 shows as 25.
		return cs.getTime(i) < cs.getTime(0) + cs.getLeadTime() ? Double.NaN : cs.getValue(i) * cs.getShowRatio();
	}
}
