/*
 * Disabled menu entry with a blank name, used as a visual divider.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** A divider row between sections. */
@SuppressWarnings("serial")
class SeparatorItemAction extends MenuAction {
	final ChartContextMenu menu;

	SeparatorItemAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon) {
		super(text, icon);
		this.menu = menu;
		// The name is replaced with a single space, discarding the text passed in, so the row
		// shows empty.
		putValue(NAME, " ");
		setEnabled(false);
	}
}
