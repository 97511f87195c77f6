/*
 * Keeps bar edits per query key, each key's edits in a TreeMap ordered by bar time. put creates a
 * key's inner map on first use, while get and remove treat an unknown key as holding nothing.
 */
package jsetting.chart;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** Bar changes by query key and bar time. */
public class BarReplacementMap {
	private final Map<CommonChartQueryKey, TreeMap<Long, BarReplacementData>> map = new HashMap<>();

	public BarReplacementData get(CommonChartQueryKey key, long time) {
		TreeMap<Long, BarReplacementData> m = map.get(key);
		return m == null ? null : m.get(time);
	}

	public void put(CommonChartQueryKey key, long time, BarReplacementData data) {
		map.computeIfAbsent(key, k -> new TreeMap<>()).put(time, data);
	}

	public void remove(CommonChartQueryKey key, long time) {
		TreeMap<Long, BarReplacementData> m = map.get(key);
		if (m != null) {
			m.remove(time);
		}
	}
}
