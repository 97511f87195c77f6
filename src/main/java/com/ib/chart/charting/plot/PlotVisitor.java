/*
 * A callback whose forEachPlot method receives one ChartPlot.
 */
package com.ib.chart.charting.plot;

public interface PlotVisitor {
	void forEachPlot(ChartPlot plot);
}
