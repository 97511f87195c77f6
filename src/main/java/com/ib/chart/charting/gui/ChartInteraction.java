package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotHitInfo;

/** A mouse handler of a chart that can tell where a point lies. */
public class ChartInteraction extends AbstractChartMouseHandler {
	private final Chart chart;

	public ChartInteraction(ChartPlot plot, Chart chart) {
		super(plot);
		this.chart = chart;
	}

	public Chart getChart() { return chart; }
	public PlotHitInfo findHit(MouseEvent e) { return findHit(e.getX(), e.getY()); }
	public PlotHitInfo findHit(int x, int y) { return chart.hitAt(x, y); }
}
