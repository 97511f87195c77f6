package com.ib.chart.timesales.gui;

/** Fits the split once the layout is done. */
class RefreshLayoutTask implements Runnable {
	private final TimeSalesWindow window;

	RefreshLayoutTask(TimeSalesWindow window) {
		this.window = window;
	}

	public void run() {
		TimeSalesWindow.adjustDividerLocation(window);
	}
}
