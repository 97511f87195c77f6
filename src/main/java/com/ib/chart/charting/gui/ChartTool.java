package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.ChartPlot;

/** A tool working a pane from a press to its release. */
public abstract class ChartTool extends AbstractChartMouseHandler {
	protected double lastX, lastY;

	public ChartTool(ChartPlot plot) {
		super(plot);
	}

	@Override
	public void mousePressed(MouseEvent e, Rectangle2D cb) {
		mark(e, cb);
	}

	/** Notes the pointer's time and price. */
	protected void mark(MouseEvent e, Rectangle2D cb) {
		lastX = getPlot().fromX(e.getX(), cb);
		lastY = getPlot().fromY(e.getY(), cb);
	}
}
