/*
 * Drags one arrow end of an annotation: on each drag that end's coordinates are set straight to
 * the pointer's plot position and the pane redraws; a locked annotation stays as it is.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.ChartPlot;

import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartAnnotation.ArrowEnd;

/** Drags the arrow end of an annotation line. */
class ArrowDragTool extends ChartTool {
	final TwsChartAnnotation annotation;
	final ArrowEnd end;

	ArrowDragTool(ChartPlot plot, TwsChartAnnotation annotation, ArrowEnd end) {
		super(plot);
		this.annotation = annotation;
		this.end = end;
	}

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D cb) {
		if (annotation.isLocked()) {
			return;
		}
		double x = getPlot().fromX(e.getX(), cb), y = getPlot().fromY(e.getY(), cb);
		// START moves x1 and y1; every other end moves x2 and y2.
		if (end == ArrowEnd.START) {
			annotation.x1 = x;
			annotation.y1 = y;
		} else {
			annotation.x2 = x;
			annotation.y2 = y;
		}
		getPlot().redraw();
	}
}
