/*
 * Removes the high/low marking through the chart obtained from the context menu.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import solleza.data.HighLowDataItem;
import trader.action.MenuAction;
import trader.common.MenuCallback;

/** Takes the marked high off the chart. */
@SuppressWarnings("serial")
class HighLowRemoveAction extends MenuAction {
	final ChartContextMenu menu;
	final JFrame frame;
	final HighLowDataItem item;

	HighLowRemoveAction(final ChartContextMenu menu, final String text, final MenuCallback icon, final JFrame frame, final HighLowDataItem item) {
		super(text, icon);
		this.menu = menu;
		this.frame = frame;
		this.item = item;
	}

	@Override
	public void perform(ActionEvent e) {
		// The call takes no argument, so the chart, not this action's item, decides which marking
		// goes.
		ChartContextMenu.getChart(menu).removeHighLow();
	}
}
