/*
 * Hides the plot's range axis, using the plot of the chart given to the constructor rather than
 * the menu's chart.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.Chart;

import trader.action.MenuAction;

/** Hides the price scale. */
@SuppressWarnings("serial")
class HideQuoteZoneAction extends MenuAction {
	final ChartContextMenu menu;
	final Chart chart;

	HideQuoteZoneAction(final ChartContextMenu menu, final String text, final Chart chart) {
		super(text, null);
		this.menu = menu;
		this.chart = chart;
	}

	@Override
	public void perform(ActionEvent e) {
		// This sets visibility to false rather than flipping it, so repeating the action has no
		// further effect.
		chart.getPlot().getRangeAxis().setVisible(false);
	}
}
