/*
 * Menu command that clears the chart's hover state, reaching the chart through the context menu's
 * static accessor.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.CommandAction;

/** Hides the hover area. */
@SuppressWarnings("serial")
class HideHotButtonsAction extends CommandAction {
	final ChartContextMenu menu;

	HideHotButtonsAction(ChartContextMenu menu, String text) {
		super(text);
		this.menu = menu;
	}

	@Override
	public void perform(ActionEvent e) {
		ChartContextMenu.getChart(menu).clearHoverState();
	}
}
