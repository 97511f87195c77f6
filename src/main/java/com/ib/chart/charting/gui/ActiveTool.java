package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.ChartPlot;

/** Passes the mouse to the tool a press chose. */
abstract class ActiveTool extends AbstractChartMouseHandler {
	ActiveTool(ChartPlot plot) {
		super(plot);
	}

	abstract void setTool(ChartTool tool);
}
