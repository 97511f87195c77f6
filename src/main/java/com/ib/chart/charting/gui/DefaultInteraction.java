package com.ib.chart.charting.gui;

/** The chart's handling while no tool works: nothing beyond picking a tool on a press. */
class DefaultInteraction extends ChartInteraction {
	final ChartMenuContext context;

	DefaultInteraction(ChartInteractionHandler handler, ChartMenuContext context) {
		super(handler.getPlot(), handler.getChart());
		this.context = context;
	}
}
