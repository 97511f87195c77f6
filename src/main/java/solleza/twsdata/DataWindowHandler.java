package solleza.twsdata;

import solleza.freechartbridge.ChartSeries;
import solleza.misc.TimeSeriesData;

/** The data window: shows a series' values against the reference series. */
public interface DataWindowHandler {
	void update(TimeSeriesData reference, ChartSeries series, boolean endOfQuery);
}
