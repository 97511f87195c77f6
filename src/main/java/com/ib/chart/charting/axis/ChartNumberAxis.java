package com.ib.chart.charting.axis;

import jhmds.settings.ChartWindowConfig;

import org.jfree.chart.axis.NumberAxis;

/** A value axis of a chart window; its range follows the data without forcing zero in. */
@SuppressWarnings("serial")
public class ChartNumberAxis extends NumberAxis {
	protected final ChartWindowConfig config;

	public ChartNumberAxis(ChartWindowConfig config, String name) {
		super(name);
		this.config = config;
		setAutoRangeIncludesZero(false);
	}
}
