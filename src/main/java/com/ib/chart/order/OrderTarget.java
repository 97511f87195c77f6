package com.ib.chart.order;

import jclient.FixOrder;

import jhmds.settings.AdjustableChartColor;
import jhmds.settings.ChartColorMgr;

/** A working order's line on the chart. */
public class OrderTarget {
	private final FixOrder order;

	OrderTarget(FixOrder order) {
		this.order = order;
	}

	public FixOrder getOrder() { return order; }
	public boolean isHit() { return true; }
	public boolean isLocked() { return false; }
	/** A plain limit order has no scale prices. */
	public FixOrder.ScalePriceType getScaleType(int x, int y) { return null; }
	public String getSeriesId() { return order.toString(); }

	public AdjustableChartColor getColor(ChartColorMgr mgr) {
		return mgr.getSeriesColor(getSeriesId(), order.getPriceFormat());
	}
}
