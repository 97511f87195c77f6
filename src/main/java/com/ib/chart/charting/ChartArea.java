package com.ib.chart.charting;

import java.awt.Component;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/** The drawn chart. */
@SuppressWarnings("serial")
public class ChartArea extends ChartPanel {
	ChartArea(JFreeChart chart) {
		super(chart, false, false, false, false, true);
	}

	public void redraw() {
		getChart().fireChartChanged();
	}

	public Component getPlotComponent() {
		return this;
	}
}
