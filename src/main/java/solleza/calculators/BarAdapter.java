package solleza.calculators;

import com.ib.support.indicator.BarInput;

import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.ChartSeries;

/**
 * Bars read by an indicator. The value type picks the value of a bar: 0 the close, 1 the typical
 * price (H + L + C) / 3, 2 the median (H + L) / 2, 3 the volume.
 */
public class BarAdapter implements BarInput {
	private final HighLowDataSeries series;
	private final ChartSeries volume;
	private final int type;
	private long lookback;

	public BarAdapter(HighLowDataSeries series, ChartSeries volume, int type) {
		this.series = series;
		this.volume = volume;
		this.type = type;
	}

	public HighLowDataSeries getSeries() {
		return series;
	}

	public long getTimeStep() {
		return series.getStep();
	}

	public int getItemCount() {
		return series.getItemCount();
	}

	public long getTime(int i) {
		return series.getTime(i);
	}

	public double getValue(int i) {
		double[] b = series.getItem(i);
		switch (type) {
			case 0:
				return b[HighLowDataSeries.CLOSE];
			case 1:
				return (b[HighLowDataSeries.HIGH] + b[HighLowDataSeries.LOW] + b[HighLowDataSeries.CLOSE]) / 3;
			case 2:
				return (b[HighLowDataSeries.HIGH] + b[HighLowDataSeries.LOW]) / 2;
			default:
				return volume != null ? volume.getValueAt(getTime(i)) : b[HighLowDataSeries.VOLUME];
		}
	}

	public long getLookbackTime() {
		return lookback;
	}

	public void setLookbackTime(long ms) {
		lookback = ms;
	}
}
