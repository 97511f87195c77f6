package com.ib.chart.order;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.XYPlot;

/** Finds the order lines of a plot under the pointer. */
public class OrderView {
	private final XYPlot plot;
	private final OrderManager manager;

	public OrderView(XYPlot plot, OrderManager manager) {
		this.plot = plot;
		this.manager = manager;
	}

	public OrderLine findLine(int x, int y) {
		return manager.getLine();
	}

	/** The order whose line is within 3 pixels of y; it becomes the manager's target. */
	public OrderTarget findTarget(int x, int y, Rectangle2D area) {
		for (OrderTarget t : manager.getTargets()) {
			if (area != null && Math.abs(plot.getRangeAxis().valueToJava2D(t.getOrder().getPrice(), area, plot.getRangeAxisEdge()) - y) <= 3) {
				manager.setTarget(t);
				return t;
			}
		}
		return null;
	}
}
