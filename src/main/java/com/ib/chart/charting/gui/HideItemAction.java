/*
 * Toggles the chart's price line menu setting, then refreshes the chart so the change is drawn.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.Chart;

import trader.action.MenuAction;

/** Hides the price line. */
@SuppressWarnings("serial")
class HideItemAction extends MenuAction {
	final ChartContextMenu menu;
	final Chart chart;

	HideItemAction(final ChartContextMenu menu, final String text, final Chart chart) {
		super(text, null);
		this.menu = menu;
		this.chart = chart;
	}

	@Override
	public void perform(ActionEvent e) {
		chart.getMenuSettings().toggle("priceLine");
		// The refresh comes after the setting changes so it draws with the new value.
		chart.refresh();
	}
}
