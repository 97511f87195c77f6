/*
 * Wraps a contract action in a Runnable whose run calls the action's perform.
 */
package com.ib.chart.timesales.gui;

/** Runs a contract action. */
class DispatchActionTask implements Runnable {
	private final jsecdef.SecDefAction action;

	DispatchActionTask(TimeSalesWindow window, jsecdef.SecDefAction action) {
		this.action = action;
	}

	public void run() {
		action.perform();
	}
}
