package com.ib.chart.timesales.gui;

/** Keeps the scroll steps at the row height. */
class RowHeightListener implements java.beans.PropertyChangeListener {
	private final TimeSalesWindow window;

	RowHeightListener(TimeSalesWindow window) {
		this.window = window;
	}

	public void propertyChange(java.beans.PropertyChangeEvent e) {
		TimeSalesWindow.updateScrollIncrements(window);
	}
}
