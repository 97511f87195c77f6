package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.ChartPlot;

/** A press on nothing in particular. */
class DefaultTool extends ChartTool {
	DefaultTool(ChartPlot plot) {
		super(plot);
	}
}
