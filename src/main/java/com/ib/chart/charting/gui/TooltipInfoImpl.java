/*
 * Pairs a color with the text the tooltip shows for it; getName answers with that text, so the
 * tooltip and its configure item share one label.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.settings.gui.TooltipInfo;

import jhmds.settings.AdjustableChartColor;

class TooltipInfoImpl implements TooltipInfo {
	final ChartInteractionHandler handler;
	final AdjustableChartColor color;
	final String text;

	TooltipInfoImpl(ChartInteractionHandler handler, AdjustableChartColor color, String text) {
		this.handler = handler;
		this.color = color;
		this.text = text;
	}

	public String getName() { return text; }
	public AdjustableChartColor getColor() { return color; }
}
