package jsetting.chart;

/** Bars the user removed, by query key and bar time. */
public class TwsRemovedDataMap extends BarReplacementMap {
	public boolean contains(CommonChartQueryKey key, long time) {
		return get(key, time) != null;
	}
}
