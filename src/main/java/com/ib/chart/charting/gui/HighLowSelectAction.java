/*
 * Places the plot's vertical crosshair at the x value of the high/low item's bar and makes the
 * crosshair visible.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import com.ib.chart.charting.plot.ChartPlot;

import solleza.data.HighLowDataItem;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Puts the crosshair on the marked bar. */
@SuppressWarnings("serial")
class HighLowSelectAction extends MenuAction {
	final ChartContextMenu menu;
	final JFrame frame;
	final HighLowDataItem item;

	HighLowSelectAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final JFrame frame, final HighLowDataItem item) {
		super(text, icon);
		this.menu = menu;
		this.frame = frame;
		this.item = item;
	}

	@Override
	public void perform(ActionEvent e) {
		ChartPlot p = ChartContextMenu.getPlot(menu);
		// The x value comes from series 0 of the chart view's bars at the item's index, so the
		// crosshair lands on that bar's time position.
		p.setDomainCrosshairValue(ChartContextMenu.getChart(menu).getView().getBars().getXValue(0, item.index));
		p.setDomainCrosshairVisible(true);
	}
}
