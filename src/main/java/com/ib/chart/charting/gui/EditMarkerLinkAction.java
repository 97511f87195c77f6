/*
 * Asks for a new marker value in an input dialog that starts with the current value. On
 * confirmation it stores the parsed number on the marker and redraws the plot of the context menu.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jsetting.chart.TwsAxisMarker;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Sets the price of a linked line. */
@SuppressWarnings("serial")
class EditMarkerLinkAction extends MenuAction {
	final ChartContextMenu menu;
	final TwsAxisMarker marker;
	final JFrame frame;

	EditMarkerLinkAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final TwsAxisMarker marker, final JFrame frame) {
		super(text, icon);
		this.menu = menu;
		this.marker = marker;
		this.frame = frame;
	}

	@Override
	public void perform(ActionEvent e) {
		// The action's own name is the dialog's prompt. A null result means the user cancelled, so
		// nothing changes.
		String s = JOptionPane.showInputDialog(frame, getValue(NAME), marker.getValue());
		if (s != null) {
			// Surrounding spaces are trimmed first. Text that is not a number makes parseDouble
			// throw, which leaves the marker as it was and skips the redraw.
			marker.setValue(Double.parseDouble(s.trim()));
			ChartContextMenu.getPlot(menu).redraw();
		}
	}
}
