/*
 * A Runnable whose run calls the window's maybeRequestChart with true.
 */
package com.ib.chart.timesales.gui;

/** Starts a chart request. */
class ChartRequestTask implements Runnable {
	private final TimeSalesWindow window;

	ChartRequestTask(TimeSalesWindow window) {
		this.window = window;
	}

	public void run() {
		TimeSalesWindow.maybeRequestChart(window, true);
	}
}
