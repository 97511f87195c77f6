package com.ib.chart.charting;

import com.ib.chart.charting.plot.ChartPlot;

/** Receives the plots of a chart one by one; last tells the final one. */
public interface PlotListener {
	void onPlot(ChartPlot plot, boolean last);
}
