package com.ib.chart.timesales.gui;

import jclient.DataRecord;

/** Updates the subscription buttons after the access of the window's contract changed. */
class AccessChangeTask implements Runnable {
	private final TimeSalesWindow window;
	private final DataRecord record;

	AccessChangeTask(TimeSalesWindow window, DataRecord record) {
		this.window = window;
		this.record = record;
	}

	public void run() {
		if (!window.isDisposed() && record == window.getContract().getContractEntry())
			TimeSalesWindow.updateAccessState(window);
	}
}
