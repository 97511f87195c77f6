package com.ib.chart.charting.gui;

import javax.swing.JMenu;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.ChartPlot;

/** A submenu of the element menu working on a chart. */
abstract class ChartMenuHost {
	private final Chart chart;
	private final ChartPlot plot;

	ChartMenuHost(Chart chart, ChartPlot plot) {
		this.chart = chart;
		this.plot = plot;
	}

	abstract JMenu createMenu();

	static Chart getChart(ChartMenuHost host) { return host.chart; }
	static ChartPlot getPlot(ChartMenuHost host) { return host.plot; }
}
