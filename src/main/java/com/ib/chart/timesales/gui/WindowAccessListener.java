/*
 * Forwards each record access change, with its action, to the window's onRecordAccessChanged; the
 * other adapter callbacks keep their inherited behaviour.
 */
package com.ib.chart.timesales.gui;

/** Tells the window of access changes. */
class WindowAccessListener extends jclient.record.AccessLevelAdapter {
	private final TimeSalesWindow window;

	WindowAccessListener(TimeSalesWindow window) {
		this.window = window;
	}

	public void onRecordAccessChanged(jclient.DataRecord record, jclient.record.IAccessLevelListener.Action action) {
		window.onRecordAccessChanged(record, action);
	}
}
