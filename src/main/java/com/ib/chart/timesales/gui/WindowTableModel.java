package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.TimeSalesTableModel;

import jsetting.TimeSalesContent;
import jtable.basic.ColumnSet;

/** The trade table of a window: the market centre is the given exchange or the contract's; the order is saved with the window. */
public class WindowTableModel extends TimeSalesTableModel {
	private final TimeSalesWindow window;
	private final String exchange;

	public WindowTableModel(TimeSalesWindow window, ColumnSet columns, String exchange) {
		super(columns);
		this.window = window;
		this.exchange = exchange;
	}

	protected String getExchange() {
		return exchange != null ? exchange : window.getContract().getExchange();
	}

	protected void onOrderChanged(boolean chronological) {
		((TimeSalesContent) window.getContent()).setChronologicalOrder(chronological);
	}
}
