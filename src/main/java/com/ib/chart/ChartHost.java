package com.ib.chart;

import jsetting.chart.TwsChartSettings;

/** What a chart's parts ask of the window holding it. */
public interface ChartHost extends ChartFrame {
	TwsChartSettings getChartSettings();
}
