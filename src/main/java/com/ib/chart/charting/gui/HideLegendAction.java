/*
 * Toggles the chart's legend setting and refreshes the chart, fetching the chart from the context
 * menu on each call.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.CommandAction;

/** Hides the legend. */
@SuppressWarnings("serial")
class HideLegendAction extends CommandAction {
	final ChartContextMenu menu;

	HideLegendAction(ChartContextMenu menu, String text) {
		super(text);
		this.menu = menu;
	}

	@Override
	public void perform(ActionEvent e) {
		ChartContextMenu.getChart(menu).getMenuSettings().toggle("legend");
		ChartContextMenu.getChart(menu).refresh();
	}
}
