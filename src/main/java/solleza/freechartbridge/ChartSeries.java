package solleza.freechartbridge;

import com.ib.support.indicator.SeriesStyle;

import jsetting.chart.TwsGraphSettings;
import solleza.misc.TimeSeriesData;
import solleza.settings.PriceSeries;

/** A line of a chart (price, indicator output, volume or combo leg): one value per step. */
public class ChartSeries extends TimeSeriesData implements PriceSeries {
	private boolean hidden;
	private boolean suppressed;
	private SeriesStyle style = SeriesStyle.DEFAULT;
	private double showRatio = 1.0;
	private long leadTime;
	private ChartSeries[] linked;

	public ChartSeries(String key, FreeChartBridge bridge, TwsGraphSettings settings, boolean tickData) {
		super(settings, key, settings.getBarSize().getMillis());
		setTickData(tickData);
	}

	@Override
	protected double valueOf(double[] item) {
		return item[0];
	}

	public void add(long t, double v) {
		slot(t, 1)[0] = v;
	}

	/** Adds to the value of the step (volume). */
	public void accumulate(long t, double v) {
		double[] item = slot(t, 1);
		item[0] = Double.isNaN(item[0]) ? v : item[0] + v;
	}

	/** Tick data keeps every time as it is. */
	public void setTickData(boolean tickData) {
		if (tickData) {
			step = 0;
		}
	}

	public boolean isDisplayed() {
		return !hidden && !suppressed;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}

	public SeriesStyle getStyle() {
		return style;
	}

	void setStyle(SeriesStyle style) {
		this.style = style;
	}

	public double getShowRatio() {
		return showRatio;
	}

	public void setShowRatio(double showRatio) {
		this.showRatio = showRatio;
	}

	/** The warm-up time of an indicator line: values in it are not shown. */
	public long getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(long leadTime) {
		this.leadTime = leadTime;
	}

	/** Series whose values stand in where this one has none (an index leg has no bid). */
	public void setLinkedSeries(ChartSeries[] linked) {
		this.linked = linked;
	}

	@Override
	public double getValueAt(long t) {
		double v = super.getValueAt(t);
		return v == Double.MAX_VALUE && linked != null ? linked[0].getValueAt(t) : v;
	}

	public boolean usesPriceFormat() {
		return settings.getDataSource().isPriceBased();
	}

	@Override
	public String toString() {
		return getKey();
	}
}
