/*
 * Forwards every mouse click on the table to the window's static handleRowClick.
 */
package com.ib.chart.timesales.gui;

/** Hands row clicks to the window. */
class TableMouseListener extends java.awt.event.MouseAdapter {
	private final TimeSalesWindow window;

	TableMouseListener(TimeSalesWindow window) {
		this.window = window;
	}

	public void mouseClicked(java.awt.event.MouseEvent e) {
		TimeSalesWindow.handleRowClick(window, e);
	}
}
