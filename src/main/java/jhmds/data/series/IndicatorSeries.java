package jhmds.data.series;

import solleza.freechartbridge.BridgeSeries;

/** A series of a chart window that may carry an indicator. */
public class IndicatorSeries extends BridgeSeries {
	public IndicatorSeries(String key, String name, boolean visible) {
		super(key, name, visible);
	}
}
