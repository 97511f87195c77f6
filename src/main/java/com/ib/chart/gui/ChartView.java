package com.ib.chart.gui;

import jsetting.chart.TwsGraphSettings;

/** A chart that shows graphs in panes. */
public interface ChartView {
	void addPane(TwsGraphSettings graph);
}
