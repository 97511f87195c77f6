/*
 * Moves the high/low item's index forward by one bar and redraws the plot so the mark appears on
 * the following bar.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.data.HighLowDataItem;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Marks the bar after. */
@SuppressWarnings("serial")
class HighLowNextAction extends MenuAction {
	final ChartContextMenu menu;
	final HighLowDataItem item;

	HighLowNextAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final HighLowDataItem item) {
		super(text, icon);
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void perform(ActionEvent e) {
		// The item is changed in place, and only the redraw that follows makes the move visible.
		item.index++;
		ChartContextMenu.getPlot(menu).redraw();
	}
}
