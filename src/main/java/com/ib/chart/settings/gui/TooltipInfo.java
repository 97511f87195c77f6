package com.ib.chart.settings.gui;

import jhmds.settings.AdjustableChartColor;

/** The color under the pointer, named for the tooltip and its configure item. */
public interface TooltipInfo extends PlotSetting {
	AdjustableChartColor getColor();
}
