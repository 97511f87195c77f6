/*
 * Forwards the chart area's mouse events to the view's interaction handler, always with the price
 * pane's data area as the bounds. The handler is fetched from the view on every event. After a
 * move, the area's cursor is set to whatever cursor the handler reports.
 */
package com.ib.chart.charting;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.ib.chart.charting.gui.ChartInteractionHandler;

/** Passes the chart panel's mouse events to the interaction handler with the price pane's data area. */
class ChartMouseListener extends MouseAdapter {
	/**
	 * The view supplies both the handler and the chart area whose price pane bounds go with each
	 * event.
	 */
	final ChartView view;

	ChartMouseListener(ChartView view) {
		this.view = view;
	}

	/**
	 * Looks the handler up on each call instead of caching it.
	 */
	private ChartInteractionHandler h() {
		return view.getHandler();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		h().mousePressed(e, view.getChartArea().getPriceArea());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		h().mouseReleased(e, view.getChartArea().getPriceArea());
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		h().mouseClicked(e, view.getChartArea().getPriceArea());
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		h().mouseMoved(e, view.getChartArea().getPriceArea());
		// Runs after the handler has seen the move, so the cursor matches the state that move left
		// it in.
		view.getChartArea().setCursor(h().getCursor());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		h().mouseDragged(e, view.getChartArea().getPriceArea());
	}
}
