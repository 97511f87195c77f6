/*
 * A Runnable whose run marks the given upgrade history completed.
 */
package com.ib.chart.timesales.gui;

/** Marks the stock upgrade done. */
class StockUpgradeTask implements Runnable {
	private final jsetting.UpgradeHistory history;

	StockUpgradeTask(TimeSalesWindow window, jsetting.UpgradeHistory history) {
		this.history = history;
	}

	public void run() {
		history.setCompleted();
	}
}
