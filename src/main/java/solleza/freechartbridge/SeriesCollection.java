package solleza.freechartbridge;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.xy.AbstractXYDataset;

import com.ib.support.indicator.SeriesStyle;

import solleza.misc.TimeSeriesData;

/** Named chart series as one XY dataset; values are shown times their show ratio. */
public class SeriesCollection extends AbstractXYDataset {
	public static final SeriesCollection EMPTY = new SeriesCollection();
	private final List<String> names = new ArrayList<>();
	private final List<ChartSeries> series = new ArrayList<>();

	@Override
	public int getSeriesCount() {
		return series.size();
	}

	@Override
	public Comparable getSeriesKey(int i) {
		return names.get(i);
	}

	public ChartSeries getChartSeries(int i) {
		return series.get(i);
	}

	/** Null out of range. */
	public TimeSeriesData getDataSeries(int i) {
		return i >= 0 && i < series.size() ? series.get(i) : null;
	}

	@Override
	public int getItemCount(int i) {
		return series.get(i).getItemCount();
	}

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

	private void add(int i, String name, ChartSeries cs, SeriesStyle style) {
		cs.setStyle(style);
		names.add(i, name);
		series.add(i, cs);
		fireDatasetChanged();
	}

	public void removeSeries(String name) {
		int i = names.indexOf(name);
		if (i >= 0) {
			names.remove(i);
			series.remove(i);
			fireDatasetChanged();
		}
	}

	public void clear() {
		names.clear();
		series.clear();
	}

	public void removeBefore(long t) {
		for (ChartSeries cs : series) {
			cs.removeBefore(t);
		}
		fireDatasetChanged();
	}

	public void truncateAfter(long t) {
		for (ChartSeries cs : series) {
			cs.truncateAfter(t);
		}
		fireDatasetChanged();
	}

	/** The query is over: the series are loaded. */
	public void finishUpdate() {
		for (ChartSeries cs : series) {
			cs.onQueryFinished();
		}
		fireDatasetChanged();
	}

	public void notifyChanged() {
		fireDatasetChanged();
	}

	@Override
	public Number getX(int s, int i) {
		return series.get(s).getTime(i);
	}

	@Override
	public Number getY(int s, int i) {
		ChartSeries cs = series.get(s);
		return cs.getTime(i) < cs.getTime(0) + cs.getLeadTime() ? Double.NaN : cs.getValue(i) * cs.getShowRatio();
	}
}
