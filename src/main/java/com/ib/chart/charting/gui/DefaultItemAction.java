/*
 * Menu entry labelled with a tag and icon that is disabled in its constructor, so it only shows
 * its text and cannot be chosen.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Names the kind of marker under the pointer. */
@SuppressWarnings("serial")
class DefaultItemAction extends MenuAction {
	final ChartContextMenu menu;

	DefaultItemAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon) {
		super(text, icon);
		this.menu = menu;
		setEnabled(false);
	}
}
