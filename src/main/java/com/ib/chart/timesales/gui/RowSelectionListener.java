/*
 * Moves the chart marker to the trade in the table's selected row.
 */
package com.ib.chart.timesales.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Marks the selected trade on the chart. */
class RowSelectionListener implements ListSelectionListener {
	private final TimeSalesWindow window;

	RowSelectionListener(TimeSalesWindow window) {
		this.window = window;
	}

	public void valueChanged(ListSelectionEvent e) {
		int row = TimeSalesWindow.getTable(window).getSelectedRow();
		// Only a settled selection moves the marker; with no row selected (-1), the marker is
		// cleared.
		if (!e.getValueIsAdjusting())
			TimeSalesWindow.getChartPanel(window).setMarker(row < 0 ? null : TimeSalesWindow.getTableModel(window).getTrade(row));
	}
}
