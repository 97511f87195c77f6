/*
 * Lets indicators and combos write to and read from a chart series as a LineInput. Every call
 * passes straight to the series, so clearing or adding here changes what the chart shows.
 */
package solleza.calculators;

import com.ib.support.indicator.LineInput;

import solleza.freechartbridge.ChartSeries;

/** A chart series as the line an indicator or combo writes. */
public class LineAdapter implements LineInput {
	private final ChartSeries series;

	public LineAdapter(ChartSeries series) {
		this.series = series;
	}

	public ChartSeries getSeries() {
		return series;
	}

	public String getKey() {
		return series.getKey();
	}

	public void clear() {
		series.clear();
	}

	/**
	 * The time is slotted into its step by the series, so a second value in the same step replaces
	 * the first.
	 */
	public void add(long time, double value) {
		series.add(time, value);
	}

	public int getItemCount() {
		return series.getItemCount();
	}

	public long getTime(int i) {
		return series.getTime(i);
	}

	public double getValue(int i) {
		return series.getValue(i);
	}
}
