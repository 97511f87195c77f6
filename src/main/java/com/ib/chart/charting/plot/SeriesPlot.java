package com.ib.chart.charting.plot;

import solleza.data.DataSeries;

/** A pane whose series the user may hide and show. */
public class SeriesPlot {
	protected final ChartPlot plot;

	public SeriesPlot(ChartPlot plot) {
		this.plot = plot;
	}

	public ChartPlot getPlot() { return plot; }

	public boolean isToggleable(DataSeries series) {
		return series != null && plot.getDataset() != null;
	}
}
