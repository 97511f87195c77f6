package com.ib.chart.timesales.gui;

/** Refreshes the window when the settings are applied. */
class ConfigObserver implements java.util.Observer {
	private final TimeSalesWindow window;

	ConfigObserver(TimeSalesWindow window) {
		this.window = window;
	}

	public void update(java.util.Observable o, Object arg) {
		window.refreshWindow();
	}
}
