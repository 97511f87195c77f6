/*
 * Number axis that, for price series using price formatting, picks the full or standard price
 * format from the chart's precision setting.
 */
package com.ib.chart.charting;

import java.text.NumberFormat;

import solleza.settings.PriceSeries;

import jclient.PriceFormats;

import jhmds.settings.ChartWindowConfig;

class SettingsAwareAxis extends com.ib.chart.charting.axis.ChartNumberAxis
{
	final solleza.freechartbridge.ChartSeries bridge;
	final ChartView chart;

	SettingsAwareAxis(ChartView chart, ChartWindowConfig settings, String name,
							 solleza.freechartbridge.ChartSeries bridge)
	{
		super(settings, name);
		this.chart = chart;
		this.bridge = bridge;
	}

	@Override
	public NumberFormat getNumberFormatOverride()
	{
		// The precision setting is read on every call, so a change applies at the next format
		// request.
		if (bridge instanceof PriceSeries)
			if (bridge.usesPriceFormat())
				return chart
						.getHost().getChartSettings().isFullPrecision()
						? PriceFormats.FULL_PRECISION
						: PriceFormats.STANDARD;

		return super.getNumberFormatOverride();
	}
}
