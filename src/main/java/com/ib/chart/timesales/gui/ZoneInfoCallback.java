/*
 * Passes a contract's zone info to the window's onZoneResolved; unresolved infos are dropped, so
 * the window hears only of resolved zones.
 */
package com.ib.chart.timesales.gui;

/** Brings a resolved zone to the window. */
class ZoneInfoCallback implements java.util.function.Consumer<feature.timezone.ContractZoneInfo> {
	private final TimeSalesWindow window;

	ZoneInfoCallback(TimeSalesWindow window) {
		this.window = window;
	}

	public void accept(feature.timezone.ContractZoneInfo info) {
		if (!info.isUnresolved())
			TimeSalesWindow.onZoneResolved(window, info);
	}
}
