/*
 * Gives the time column a zone and leaves other columns alone; the column uses that zone only
 * while its TWS-zone switch is off.
 */
package com.ib.chart.timesales.gui;

import java.util.TimeZone;

import com.ib.chart.timesales.columns.ColumnConfigurator;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.columns.TimeSalesColumn;

/** Shows the times in a zone. */
class TimeZoneConfigurator implements ColumnConfigurator {
	private final TimeZone zone;

	TimeZoneConfigurator(TimeZone zone) {
		this.zone = zone;
	}

	public void configure(TimeSalesColumn column) {
		if (column instanceof DateTimeColumn)
			((DateTimeColumn) column).setTimeZone(zone);
	}
}
