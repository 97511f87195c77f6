package com.ib.chart;

/** Adds the pane of a combo leg whose contract has arrived. */
class PaneSetupTask implements Runnable {
	final LegRequestHandler handler;

	PaneSetupTask(LegRequestHandler handler) {
		this.handler = handler;
	}

	public void run() {
		LegRequestHandler.getChartView(handler).addPane(LegRequestHandler.getGraphSettings(handler));
	}
}
