package com.ib.chart.charting;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotRenderingInfo;

/** The drawn chart. */
@SuppressWarnings("serial")
public class ChartArea extends ChartPanel {
	ChartArea(JFreeChart chart) {
		super(chart, false, false, false, false, true);
		setMouseZoomable(false);
	}

	public void redraw() {
		getChart().fireChartChanged();
	}

	/** The data area of the price pane as last drawn. */
	public Rectangle2D getPriceArea() {
		PlotRenderingInfo info = getChartRenderingInfo().getPlotInfo();
		return info.getSubplotCount() == 0 ? null : info.getSubplotInfo(0).getDataArea();
	}

	/** The point lies on the legend or titles, off the panes. */
	public boolean isInside(int x, int y) {
		return !getChartRenderingInfo().getPlotInfo().getPlotArea().contains(x, y);
	}

	public Component getPlotComponent() {
		return this;
	}
}
