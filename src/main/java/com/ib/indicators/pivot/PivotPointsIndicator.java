package com.ib.indicators.pivot;

import com.ib.support.indicator.BarInput;
import com.ib.support.indicator.IndicatorInstance;
import com.ib.support.indicator.LineInput;
import com.ib.support.indicator.OutputInfo;

import solleza.calculators.BarAdapter;
import solleza.data.HighLowDataSeries;
import solleza.indicator.IndicatorDefinition;

/**
 * Pivot points: each day's pivot P = (H + L + C) / 3 of the previous day's bars, with R1 = 2P - L,
 * S1 = 2P - H, R2 = P + (H - L) and S2 = P - (H - L), drawn at every bar of the day.
 */
public class PivotPointsIndicator implements IndicatorInstance {
	public static final IndicatorDefinition DEFINITION = new IndicatorDefinition(PivotPointsIndicator.class.getName(),
			"Pivot", new String[]{"P", "R1", "S1", "R2", "S2"}, new OutputInfo[]{OutputInfo.PRICE});
	private final LineInput[] lines;
	private final HighLowDataSeries bars;

	public PivotPointsIndicator(LineInput[] lines, BarInput[] inputs, long step) {
		this.lines = lines;
		this.bars = ((BarAdapter) inputs[0]).getSeries();
		inputs[0].setLookbackTime(86400000L);
	}

	public void calculate() {
		for (LineInput l : lines) {
			l.clear();
		}
		int n = bars.getItemCount();
		double h = Double.NaN, l = 0, c = 0;
		for (int i = 0, dayStart = 0; i < n; i++) {
			if (i > 0 && Long.valueOf(bars.getTime(i)).equals(bars.nextDayBoundary(bars.getTime(i)))) {
				h = Double.NEGATIVE_INFINITY;
				l = Double.POSITIVE_INFINITY;
				for (int j = dayStart; j < i; j++) {
					double[] b = bars.getItem(j);
					h = Math.max(h, b[HighLowDataSeries.HIGH]);
					l = Math.min(l, b[HighLowDataSeries.LOW]);
					c = b[HighLowDataSeries.CLOSE];
				}
				dayStart = i;
			}
			if (!Double.isNaN(h)) {
				double p = (h + l + c) / 3;
				double[] v = {p, 2 * p - l, 2 * p - h, p + h - l, p - h + l};
				for (int k = 0; k < lines.length; k++) {
					lines[k].add(bars.getTime(i), v[k]);
				}
			}
		}
	}
}
