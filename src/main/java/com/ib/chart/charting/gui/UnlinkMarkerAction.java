/*
 * A context-menu action that clears the axis marker's linked flag.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import jsetting.chart.TwsAxisMarker;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Unlinks the line. */
@SuppressWarnings("serial")
class UnlinkMarkerAction extends MenuAction {
	final ChartContextMenu menu;
	final TwsAxisMarker marker;

	UnlinkMarkerAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final TwsAxisMarker marker) {
		super(text, icon);
		this.menu = menu;
		this.marker = marker;
	}

	@Override
	public void perform(ActionEvent e) {
		// Only the flag changes; unlike the text actions, this action asks no plot to redraw.
		marker.setLinked(false);
	}
}
