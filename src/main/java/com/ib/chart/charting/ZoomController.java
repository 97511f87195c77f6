package com.ib.chart.charting;

import solleza.settings.TimePeriod;

/** The chart's visible time range. */
public class ZoomController {
	private final ChartView view;

	ZoomController(ChartView view) {
		this.view = view;
	}

	/** Drops any zoomed range and shows the whole time period again. */
	public void revertToTimePeriod(TimePeriod tp) {
		view.getChartSettings().setStart(null);
		view.getChartSettings().setEnd(null);
		view.getChartSettings().setTimePeriod(tp);
		view.reload();
	}
}
