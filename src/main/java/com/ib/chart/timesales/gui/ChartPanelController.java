/*
 * Holds the chart pane's active flag and passes it on to the panel.
 */
package com.ib.chart.timesales.gui;

import jhmds.settings.ChartWindowConfig;

/** Whether the chart pane draws; activating it asks for its data. */
class ChartPanelController {
	private final TimeSalesChartPanel panel;
	private final TimeSalesWindow window;
	private boolean active;

	ChartPanelController(TimeSalesChartPanel panel, ChartWindowConfig config, TimeSalesWindow window) {
		this.panel = panel;
		this.window = window;
	}

	void updateLayout() {
		panel.revalidate();
	}

	boolean isChartActive() {
		return active;
	}

	/**
	 * Every change, on or off, also asks the window for chart data after the panel has been told.
	 */
	void setChartActive(boolean on) {
		active = on;
		panel.setActive(on);
		window.requestChartData();
	}

	/**
	 * Only the flag is cleared; the panel keeps its own active state.
	 */
	void dispose() {
		active = false;
	}
}
