/*
 * Drags an order's price line. The press asks the order manager to start a drag and keeps the
 * returned line, each drag snaps the order price to the tick grid, and the release attaches the
 * line if it is detached.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.order.OrderLine;
import com.ib.chart.order.OrderTarget;

/** Drags an order's line to a new price, in ticks; the order moves when the line is dropped. */
class OrderDragTool extends ChartTool {
	final OrderTarget target;
	final ChartMenuContext context;
	private OrderLine line;

	OrderDragTool(ChartPlot plot, OrderTarget target, ChartMenuContext context) {
		super(plot);
		this.target = target;
		this.context = context;
	}

	@Override
	public void mousePressed(MouseEvent e, Rectangle2D cb) {
		line = context.getChart().getOrderManager().drag(target);
	}

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D cb) {
		double tick = context.getChart().getTickSize();
		// Rounds to the nearest tick. With tick 0.25 and the pointer at 100.37, 100.37 / 0.25 =
		// 401.48 rounds to 401, giving 100.25.
		target.getOrder().setPrice(Math.round(getPlot().fromY(e.getY(), cb) / tick) * tick);
		getPlot().redraw();
	}

	@Override
	public void mouseReleased(MouseEvent e, Rectangle2D cb) {
		// The manager may return no line. attach runs only for a line that is present and
		// detached.
		if (line != null && !line.isAttached()) {
			line.attach();
		}
		getPlot().redraw();
	}
}
