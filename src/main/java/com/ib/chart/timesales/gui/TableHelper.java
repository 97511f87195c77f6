/*
 * When made, sets a right-aligned renderer as the table's default for Object cells and hides the
 * grid.
 */
package com.ib.chart.timesales.gui;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

import jhmds.settings.TimeSalesConfig;
import jtable.basic.BasicTable;

/** Right-aligned cells without grid lines. */
class TableHelper {
	private final BasicTable table;

	TableHelper(BasicTable table, TimeSalesConfig config) {
		this.table = table;
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		r.setHorizontalAlignment(JLabel.RIGHT);
		table.setDefaultRenderer(Object.class, r);
		table.setShowGrid(false);
	}

	/**
	 * Drops the Object renderer again and leaves the grid setting as it is.
	 */
	void dispose() {
		table.setDefaultRenderer(Object.class, null);
	}
}
