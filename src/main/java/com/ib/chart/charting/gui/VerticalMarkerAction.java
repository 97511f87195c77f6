/*
 * A menu entry that only tells what the marker is: it overrides no perform and starts disabled.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Tells that the marker is a vertical line. */
@SuppressWarnings("serial")
class VerticalMarkerAction extends MenuAction {
	final ChartContextMenu menu;

	VerticalMarkerAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon) {
		super(text, icon);
		this.menu = menu;
		// Disabled from construction, so the item shows but cannot be chosen.
		setEnabled(false);
	}
}
