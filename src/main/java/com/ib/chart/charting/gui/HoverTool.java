package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.HoverState;

/** A press on the hover area locks it on, or unlocks it. */
class HoverTool extends ChartTool {
	final Chart chart;

	HoverTool(Chart chart, ChartPlot plot) {
		super(plot);
		this.chart = chart;
	}

	@Override
	public void mousePressed(MouseEvent e, Rectangle2D cb) {
		HoverState s = chart.getHoverState();
		s.setLocked(!s.isLocked());
	}
}
