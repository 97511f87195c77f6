package com.ib.chart.timesales.gui;

/** Sets the header for a stock or another contract. */
class StockModeTask implements Runnable {
	private final TimeSalesWindow window;
	private final boolean stock;

	StockModeTask(TimeSalesWindow window, boolean stock) {
		this.window = window;
		this.stock = stock;
	}

	public void run() {
		TimeSalesWindow.getHeaderPanel(window).setStockMode(stock);
	}
}
