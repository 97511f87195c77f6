package com.ib.chart.timesales.gui;

/** Fits the split once laid out; a forced chart asks for its data. */
class SplitLayoutTask implements Runnable {
	private final TimeSalesWindow window;
	private final boolean forceChart;

	SplitLayoutTask(TimeSalesWindow window, boolean forceChart) {
		this.window = window;
		this.forceChart = forceChart;
	}

	public void run() {
		TimeSalesWindow.adjustDividerLocation(window);
		if (forceChart)
			window.requestChartData();
	}
}
