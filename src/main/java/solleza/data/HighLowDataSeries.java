package solleza.data;

import jsetting.chart.TwsGraphSettings;
import solleza.freechartbridge.FreeChartBridge;
import solleza.misc.TimeSeriesData;
import solleza.settings.DataSources;

/** OHLC bars (open, high, low, close, volume) of one graph key, aggregated per step. */
public class HighLowDataSeries extends TimeSeriesData {
	public static final int OPEN = 0, HIGH = 1, LOW = 2, CLOSE = 3, VOLUME = 4;
	private long barMillis;
	private boolean standalone;

	public HighLowDataSeries(BarSeriesCollection bars, int instanceId, TwsGraphSettings settings, String key, long stepMillis,
			long barMillis, FreeChartBridge bridge) {
		super(settings, key, stepMillis);
		this.barMillis = barMillis;
	}

	@Override
	protected double valueOf(double[] item) {
		return item[CLOSE];
	}

	public long getBarMillis() {
		return barMillis;
	}

	public void setBarSize(long ms) {
		barMillis = ms;
	}

	public void addBar(long t, double open, double high, double low, double close, double volume) {
		double[] v = slot(t, 5);
		if (Double.isNaN(v[OPEN])) {
			v[OPEN] = open;
			v[HIGH] = high;
			v[LOW] = low;
			v[VOLUME] = 0;
		}
		v[HIGH] = Math.max(v[HIGH], high);
		v[LOW] = Math.min(v[LOW], low);
		v[CLOSE] = close;
		v[VOLUME] += volume;
	}

	/** Adds the bar's trades, or its midpoint for a midpoint graph. */
	public void add(BarData b) {
		if (settings.getDataSource() == DataSources.MIDPOINT) {
			double m = b.getMidpoint();
			addBar(b.time, m, m, m, m, 0);
		} else {
			addBar(b.time, b.open, b.high, b.low, b.close, b.volume);
		}
	}

	/** Hidden with its graph, so the state holds when the series is built again. */
	public boolean isHidden() {
		return settings.isHidden();
	}

	public void setHidden(boolean hidden) {
		settings.setHidden(hidden);
	}

	public void setStandalone(boolean standalone) {
		this.standalone = standalone;
	}

	/** The window's series option: the number of latest bars kept, all when 0 or less. */
	public void applySeriesOption(int maxBars) {
		int n = getItemCount();
		if (maxBars > 0 && n > maxBars) {
			removeBefore(getTime(n - maxBars));
		}
	}
}
