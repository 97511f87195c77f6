package solleza.data;

import jsetting.chart.TwsGraphSettings;
import solleza.freechartbridge.FreeChartBridge;

/** Bid/ask bars: the low is the lowest bid and the high the highest ask of each step. */
public class HighLowDataSeriesBidAsk extends HighLowDataSeries {
	public HighLowDataSeriesBidAsk(BarSeriesCollection bars, TwsGraphSettings settings, String key, long stepMillis,
			long barMillis, FreeChartBridge bridge) {
		super(bars, 0, settings, key, stepMillis, barMillis, bridge);
	}

	@Override
	public void add(BarData b) {
		addBar(b.time, b.getMidpoint(), b.ask, b.bid, b.getMidpoint(), 0);
	}
}
