package solleza.misc;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import jsetting.chart.TwsGraphSettings;

/**
 * Items by time (ms) for one graph key, each item kept in its step: the values of items falling in
 * the same step are merged.
 */
public abstract class TimeSeriesData {
	protected final TwsGraphSettings settings;
	private final String key;
	private final TreeMap<Long, double[]> items = new TreeMap<>();
	private Long[] times;
	protected long step;
	private long rangeStart = Long.MIN_VALUE;
	private long rangeEnd = Long.MAX_VALUE;
	private boolean loaded;

	protected TimeSeriesData(TwsGraphSettings settings, String key, long step) {
		this.settings = settings;
		this.key = key;
		this.step = step;
	}

	/** The value the series shows for an item. */
	protected abstract double valueOf(double[] item);

	public TwsGraphSettings getSettings() {
		return settings;
	}

	public String getKey() {
		return key;
	}

	public long getStep() {
		return step;
	}

	/** The start of the step holding the time, in the default zone; times stay as they are without a step. */
	public long alignTime(long t) {
		return step <= 1 ? t : t - Math.floorMod(t + TimeZone.getDefault().getOffset(t), step);
	}

	/** The item of the step holding t; a new one holds n NaN values. */
	protected synchronized double[] slot(long t, int n) {
		times = null;
		return items.computeIfAbsent(alignTime(t), k -> {
			double[] v = new double[n];
			java.util.Arrays.fill(v, Double.NaN);
			return v;
		});
	}

	public synchronized int getItemCount() {
		return items.size();
	}

	public synchronized long getTime(int i) {
		if (times == null) {
			times = items.keySet().toArray(new Long[0]);
		}
		return times[i];
	}

	public synchronized double[] getItem(int i) {
		return items.get(getTime(i));
	}

	public double getValue(int i) {
		return valueOf(getItem(i));
	}

	public synchronized boolean hasData() {
		return !items.isEmpty();
	}

	public synchronized long getLastTime() {
		return items.isEmpty() ? 0 : items.lastKey();
	}

	/** The value shown at the time (the last item at or before it), Double.MAX_VALUE when none. */
	public synchronized double getValueAt(long t) {
		Map.Entry<Long, double[]> e = items.floorEntry(t);
		return e == null ? Double.MAX_VALUE : valueOf(e.getValue());
	}

	/** The last item at or before the time, null when none. */
	public synchronized double[] getItemAt(long t) {
		Map.Entry<Long, double[]> e = items.floorEntry(t);
		return e == null ? null : e.getValue();
	}

	public void setTimeRange(long start, long end) {
		rangeStart = start;
		rangeEnd = end;
	}

	public void resetTimeRange() {
		setTimeRange(Long.MIN_VALUE, Long.MAX_VALUE);
	}

	/** The first and last item time, within the time range when asked; null when there is none. */
	public synchronized Long getFirstTime(boolean inRange) {
		return inRange ? items.ceilingKey(rangeStart) : items.isEmpty() ? null : items.firstKey();
	}

	public synchronized Long getLastTime(boolean inRange) {
		return inRange ? items.floorKey(rangeEnd) : items.isEmpty() ? null : items.lastKey();
	}

	/** The time of the first item at or after t that opens a trading day; null when none does. */
	public synchronized Long nextDayBoundary(long t) {
		for (Long time : items.tailMap(t, true).keySet()) {
			Long before = items.lowerKey(time);
			if (before == null || day(before) != day(time)) {
				return time;
			}
		}
		return null;
	}

	private static int day(long t) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t);
		return c.get(Calendar.YEAR) * 400 + c.get(Calendar.DAY_OF_YEAR);
	}

	public synchronized void clear() {
		times = null;
		items.clear();
	}

	public synchronized void removeBefore(long t) {
		times = null;
		items.headMap(t).clear();
	}

	public synchronized void truncateAfter(long t) {
		times = null;
		items.tailMap(t, false).clear();
	}

	public void onQueryFinished() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}
}
