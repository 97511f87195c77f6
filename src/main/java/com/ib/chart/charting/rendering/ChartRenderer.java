package com.ib.chart.charting.rendering;

import jsetting.chart.TwsGraphSettings;

/** Draws the graph of its source. */
public interface ChartRenderer {
	TwsGraphSettings getSource();

	void setTimeRange(long start, long end);

	void dispose();
}
