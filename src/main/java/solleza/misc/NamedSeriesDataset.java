/*
 * Keeps a list of names and a list of series side by side and exposes them to the chart library as
 * an XY dataset whose x values are the item times.
 */
package solleza.misc;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.xy.AbstractXYDataset;

/** Named time series as one XY dataset, x being the item times. */
@SuppressWarnings("serial")
public abstract class NamedSeriesDataset<S extends TimeSeriesData> extends AbstractXYDataset {
	/**
	 * The two lists always change together, so a name and its series share an index.
	 */
	protected final List<String> names = new ArrayList<>();
	protected final List<S> series = new ArrayList<>();

	@Override
	public int getSeriesCount() {
		return series.size();
	}

	@Override
	public Comparable getSeriesKey(int i) {
		return names.get(i);
	}

	@Override
	public int getItemCount(int i) {
		return series.get(i).getItemCount();
	}

	@Override
	public Number getX(int s, int i) {
		return series.get(s).getTime(i);
	}

	/**
	 * Inserting at i shifts every later name and series up by one, then fires a change event.
	 */
	protected void add(int i, String name, S s) {
		names.add(i, name);
		series.add(i, s);
		fireDatasetChanged();
	}

	/**
	 * Unlike the other changes, clearing fires no event, so listeners learn of it only through
	 * notifyChanged or a later change.
	 */
	public void clear() {
		names.clear();
		series.clear();
	}

	public void truncateAfter(long t) {
		for (S s : series) {
			s.truncateAfter(t);
		}
		fireDatasetChanged();
	}

	public void notifyChanged() {
		fireDatasetChanged();
	}
}
