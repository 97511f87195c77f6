/*
 * Flips the high/low item's disabled flag and refreshes the chart so the item is drawn or left out
 * accordingly.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.data.HighLowDataItem;
import trader.action.MenuAction;
import trader.common.MenuCallback;

/** Turns the marked high on or off. */
@SuppressWarnings("serial")
class HighLowToggleAction extends MenuAction {
	final ChartContextMenu menu;
	final HighLowDataItem item;

	HighLowToggleAction(final ChartContextMenu menu, final String text, final MenuCallback icon, final HighLowDataItem item) {
		super(text, icon);
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void perform(ActionEvent e) {
		// The flag is read and then negated, so two uses restore the original state.
		item.setDisabled(!item.isDisabled());
		ChartContextMenu.getChart(menu).refresh();
	}
}
