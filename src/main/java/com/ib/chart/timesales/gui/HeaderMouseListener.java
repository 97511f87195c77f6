/*
 * Forwards every mouse click on the table header, unchanged, to the window's handleHeaderClick.
 */
package com.ib.chart.timesales.gui;

/** Hands header clicks to the window. */
class HeaderMouseListener extends java.awt.event.MouseAdapter {
	private final TimeSalesWindow window;

	HeaderMouseListener(TimeSalesWindow window) {
		this.window = window;
	}

	public void mouseClicked(java.awt.event.MouseEvent e) {
		window.handleHeaderClick(e);
	}
}
