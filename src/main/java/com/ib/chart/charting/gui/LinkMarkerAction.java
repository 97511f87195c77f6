/*
 * Marks the axis marker as linked by setting its linked flag.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import jsetting.chart.TwsAxisMarker;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Links the line to the other charts of the contract. */
@SuppressWarnings("serial")
class LinkMarkerAction extends MenuAction {
	final ChartContextMenu menu;
	final JFrame frame;
	final TwsAxisMarker marker;

	LinkMarkerAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final JFrame frame, final TwsAxisMarker marker) {
		super(text, icon);
		this.menu = menu;
		this.frame = frame;
		this.marker = marker;
	}

	@Override
	public void perform(ActionEvent e) {
		// This always sets true rather than toggling, so choosing it again keeps the link. No
		// redraw is requested here.
		marker.setLinked(true);
	}
}
