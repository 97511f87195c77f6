package jhmds.data.series;

import solleza.indicator.IndicatorDefinition;

/** A series of a chart window as the pointer finds it. */
public class DataSeries extends solleza.data.DataSeries {
	private final SeriesInfo info;

	public DataSeries(SeriesInfo info) {
		super(info.getKey(), info.getName(), info.getStyle().isVisible());
		this.info = info;
	}

	/** A copy of the series as it is now. */
	public DataSeries snapshot() { return new DataSeries(info); }
	public boolean isIndicator() { return IndicatorDefinition.isIndicatorKey(key); }
	public SeriesInfo getSeriesInfo() { return info; }
}
