/*
 * Shows a message dialog with the open, high, low and close of the bar at the high/low item's
 * index, read from series 0 of the chart view's bar dataset.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jfree.data.xy.OHLCDataset;

import jhmds.settings.ChartColorMgr;
import solleza.data.HighLowDataItem;
import trader.action.MenuAction;
import trader.common.MenuCallback;

/** Shows the bar of the marked high. */
@SuppressWarnings("serial")
class HighLowEditAction extends MenuAction {
	final ChartContextMenu menu;
	final JFrame frame;
	final ChartColorMgr colors;
	final HighLowDataItem item;

	HighLowEditAction(final ChartContextMenu menu, final String text, final MenuCallback icon, final JFrame frame, final ChartColorMgr colors, final HighLowDataItem item) {
		super(text, icon);
		this.menu = menu;
		this.frame = frame;
		this.colors = colors;
		this.item = item;
	}

	@Override
	public void perform(ActionEvent e) {
		// The bars are fetched from the chart view on each use, so the values reflect the data
		// shown now.
		OHLCDataset b = ChartContextMenu.getChart(menu).getView().getBars();
		// The item's index is the item position within series 0. For example, index 5 shows the
		// sixth bar as open / high / low / close.
		JOptionPane.showMessageDialog(frame, b.getOpenValue(0, item.index) + " / " + b.getHighValue(0, item.index) + " / "
				+ b.getLowValue(0, item.index) + " / " + b.getCloseValue(0, item.index));
	}
}
