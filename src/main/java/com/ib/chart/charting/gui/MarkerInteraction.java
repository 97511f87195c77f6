/*
 * Chart tool that moves a marker as the mouse drags, converting screen positions to data values
 * through the plot. A selecting press also selects the marker, and the cursor shows whether the
 * marker can move.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.ChartPlot;

import jsetting.chart.TwsAxisMarker;
import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartMarker;
import jsetting.chart.TwsTextAnnotation;

/** Drags a marker that is not locked; a selecting press also selects it. */
class MarkerInteraction extends ChartTool {
	final Chart chart;
	final TwsChartMarker marker;
	final boolean selecting;

	MarkerInteraction(Chart chart, ChartPlot plot, TwsChartMarker marker, boolean selecting) {
		super(plot);
		this.chart = chart;
		this.marker = marker;
		this.selecting = selecting;
	}

	@Override
	public void mousePressed(MouseEvent e, Rectangle2D cb) {
		// The base press handling runs before the optional selection.
		super.mousePressed(e, cb);
		if (selecting) {
			getPlot().select(marker);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D cb) {
		// Locked markers ignore drags; for them getCursor also stays at the default cursor.
		if (marker.isLocked()) {
			return;
		}
		double x = getPlot().fromX(e.getX(), cb), y = getPlot().fromY(e.getY(), cb);
		// Axis markers take one absolute value: y for a horizontal line and x otherwise, so
		// dragging a horizontal line to y 101.5 sets it to 101.5. Any marker that is neither an
		// axis marker nor a chart annotation must be a TwsTextAnnotation, or the cast throws.
		if (marker instanceof TwsAxisMarker a) {
			a.setValue(a.isHorizontal() ? y : x);
		} else if (marker instanceof TwsChartAnnotation a) {
			// Annotations move by the change since the last mark, so a drag from x 10 to x 12
			// shifts them by 2.
			a.move(x - lastX, y - lastY);
		} else {
			((TwsTextAnnotation) marker).x += x - lastX;
			((TwsTextAnnotation) marker).y += y - lastY;
		}
		// Marking after the move makes the next drag step measure from this event.
		mark(e, cb);
		getPlot().redraw();
	}

	@Override
	public Cursor getCursor() {
		return Cursor.getPredefinedCursor(marker.isLocked() ? Cursor.DEFAULT_CURSOR : Cursor.MOVE_CURSOR);
	}
}
