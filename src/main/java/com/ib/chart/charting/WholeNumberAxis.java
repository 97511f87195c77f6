/*
 * Number axis that drops its format override when its range is missing or rounds to 0 through 1,
 * and keeps the base override otherwise.
 */
package com.ib.chart.charting;

import java.text.NumberFormat;

import jhmds.settings.ChartWindowConfig;

import org.jfree.data.Range;

class WholeNumberAxis extends com.ib.chart.charting.axis.ChartNumberAxis
{
	final ChartView chart;

	WholeNumberAxis(ChartView chart, ChartWindowConfig settings, String name)
	{
		super(settings, name);
		this.chart = chart;
	}

	@Override
	public NumberFormat getNumberFormatOverride()
	{
		Range range = getRange();
		if (range == null)
			return null;

		long lower = Math.round(range.getLowerBound());
		if (lower != 0L)
			return super.getNumberFormatOverride();

		long upper = Math.round(getRange().getUpperBound());
		// For example, a range of 0.2 to 1.4 rounds to 0 and 1, so null is returned.
		if (upper == 1L)
			return null;

		return super.getNumberFormatOverride();
	}
}
