/*
 * Runnable that releases the given context menu when run.
 */
package com.ib.chart.charting.gui;

class MenuCloseTask implements Runnable {
	final ChartContextMenu menu;

	MenuCloseTask(ChartContextMenu menu) {
		this.menu = menu;
	}

	public void run() {
		menu.release();
	}
}
