package com.ib.chart.gui;

import jsetting.chart.TwsGraphSettings;

/** A graph as an item of the chart window. */
public class GraphItem {
	private final TwsGraphSettings graph;

	public GraphItem(TwsGraphSettings graph) {
		this.graph = graph;
	}

	public TwsGraphSettings getGraph() {
		return graph;
	}
}
