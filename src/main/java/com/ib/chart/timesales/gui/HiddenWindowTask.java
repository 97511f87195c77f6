package com.ib.chart.timesales.gui;

/** Refreshes a window that was hidden. */
class HiddenWindowTask implements Runnable {
	private final TimeSalesWindow window;

	HiddenWindowTask(TimeSalesWindow window) {
		this.window = window;
	}

	public void run() {
		window.refreshWindow();
	}
}
