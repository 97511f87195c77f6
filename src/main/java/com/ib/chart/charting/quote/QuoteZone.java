package com.ib.chart.charting.quote;

import org.jfree.chart.axis.ValueAxis;

/** The price scale beside a pane: it can be hidden, and its price format configured. */
public class QuoteZone {
	private final ValueAxis axis;

	public QuoteZone(ValueAxis axis) {
		this.axis = axis;
	}

	public ValueAxis getAxis() { return axis; }

	public boolean configurable() { return true; }
}
