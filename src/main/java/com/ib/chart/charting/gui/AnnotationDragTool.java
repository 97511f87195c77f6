/*
 * Drags a whole annotation: each drag event moves it by the distance, in plot units, from the last
 * noted point to the pointer, then notes the pointer again.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotHitInfo;

import jsetting.chart.TwsChartAnnotation;

/** Moves an annotation line by the pointer's way from the grabbed point. */
class AnnotationDragTool extends ChartTool {
	final TwsChartAnnotation annotation;

	AnnotationDragTool(ChartPlot plot, TwsChartAnnotation annotation, Point2D anchor, int px, int py, PlotHitInfo hit, Rectangle2D cb) {
		super(plot);
		this.annotation = annotation;
		// The anchor seeds lastX and lastY, so the first drag measures from the grabbed point; it
		// must be in the same units fromX and fromY return.
		lastX = anchor.getX();
		lastY = anchor.getY();
	}

	/**
	 * Left empty so ChartTool's mark does not overwrite the anchor.
	 */
	@Override
	public void mousePressed(MouseEvent e, Rectangle2D cb) {
	}

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D cb) {
		if (!annotation.isLocked()) {
			double x = getPlot().fromX(e.getX(), cb), y = getPlot().fromY(e.getY(), cb);
			// Moves by the step since the last event: last x 100.0 and pointer at 101.5 move the
			// annotation 1.5.
			annotation.move(x - lastX, y - lastY);
			mark(e, cb);
			getPlot().redraw();
		}
	}
}
