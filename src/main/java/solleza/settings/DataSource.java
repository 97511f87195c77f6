package solleza.settings;

import jclient.ContractDetails;
import jsetting.chart.TwsGraphSettings;
import solleza.ChartListener;
import solleza.HmdsDataManager;
import solleza.data.BarData;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.ChartSeries;
import solleza.freechartbridge.SeriesRendererProvider;
import solleza.update.BarUpdater;
import solleza.update.FiveSecondBarUpdater;
import solleza.update.UpdateObserver;
import solleza.xml.ResultProcessor;

/** What a graph shows of its contract. Bid/ask sources have three series: bid, ask and midpoint (the main one). */
public class DataSource implements SeriesRendererProvider {
	private static final long MAX_BARS = 100000;
	private final String name;
	private final boolean bidAsk;
	private final boolean priceBased;
	private final boolean synthetic;
	private boolean mixed;

	DataSource(String name, boolean bidAsk, boolean priceBased, boolean synthetic) {
		this.name = name;
		this.bidAsk = bidAsk;
		this.priceBased = priceBased;
		this.synthetic = synthetic;
	}

	public String getName() {
		return name;
	}

	/** Computed by the server (volatility, rates) rather than traded. */
	public boolean isSynthetic() {
		return synthetic;
	}

	public boolean isPriceBased() {
		return priceBased;
	}

	public boolean isScaleIndependent() {
		return !priceBased;
	}

	public boolean isFixedStyle() {
		return bidAsk;
	}

	/** None of these sources sends single trades. */
	public boolean isTickSource() {
		return false;
	}

	/** Set when the chart mixes adjusted and unadjusted graphs; the names then tell them apart. */
	public void setMixed(boolean mixed) {
		this.mixed = mixed;
	}

	public int getSeriesCount(TwsGraphSettings s) {
		return bidAsk ? 3 : 1;
	}

	public String[] getSeriesKeys(TwsGraphSettings s, String key) {
		return bidAsk ? new String[]{key + ":BID", key + ":ASK", key} : new String[]{key};
	}

	public String[] getSeriesNames(TwsGraphSettings s, String prefix) {
		String n = prefix + s.getSymbol() + " " + name + (mixed && s.isAdjusted() ? " adj" : "");
		return bidAsk ? new String[]{n + " bid", n + " ask", n} : new String[]{n};
	}

	public boolean isMainSeries(TwsGraphSettings s, String key) {
		String[] keys = getSeriesKeys(s, s.getKey());
		return keys[keys.length - 1].equals(key);
	}

	/** Synthetic sources come in daily bars; no source serves more than MAX_BARS bars or a day of trades. */
	public boolean supports(TimePeriod duration, BarSize size) {
		if (size.isTickBased()) {
			return !synthetic && duration.getMillis() <= BarSizes.DAY.getMillis();
		}
		return (!synthetic || size.getMillis() >= BarSizes.DAY.getMillis()) && duration.getMillis() / size.getMillis() <= MAX_BARS;
	}

	/** The value of series i from a bar. */
	public double getValue(BarData b, int i) {
		if (bidAsk) {
			return i == 0 ? b.bid : i == 1 ? b.ask : b.getMidpoint();
		}
		return this == DataSources.MIDPOINT ? b.getMidpoint() : b.close;
	}

	public ResultProcessor createProcessor(HmdsDataManager m, TwsGraphSettings s) {
		return new ResultProcessor(m, s);
	}

	public UpdateObserver createLineUpdater(ChartListener l, ContractDetails c, ChartSeries[] cs, boolean volume,
			ChartSeries volumeSeries) {
		return new BarUpdater(l, c, this, null, cs, volume ? volumeSeries : null);
	}

	public BarUpdater createBarUpdater(ChartListener l, ContractDetails c, HighLowDataSeries series, boolean volume,
			ChartSeries volumeSeries, long barSeconds) {
		ChartSeries v = volume ? volumeSeries : null;
		return DataSources.supportsFiveSecondBars(series.getSettings()) ? new FiveSecondBarUpdater(l, c, this, series, v)
				: new BarUpdater(l, c, this, series, null, v);
	}

	@Override
	public String toString() {
		return name;
	}
}
