package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.columns.ColumnConfigurator;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.columns.TimeSalesColumn;

import jsetting.TimeSalesContent;

/** The time column follows the zone override of the settings, and the window's content keeps it. */
class ColumnStyleConfigurator implements ColumnConfigurator {
	private final TimeSalesWindow window;

	ColumnStyleConfigurator(TimeSalesWindow window) {
		this.window = window;
	}

	public void configure(TimeSalesColumn column) {
		if (column instanceof DateTimeColumn) {
			((DateTimeColumn) column).setUseTwsTimeZone(window.getConfig().isOverrideTimeZone());
			((TimeSalesContent) window.getContent()).setUseTwsTimeZone(window.getConfig().isOverrideTimeZone());
		}
	}
}
