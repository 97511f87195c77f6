/*
 * Replays the mouse event and plot area saved when the menu opened into the interaction handler's
 * selection handling once the entry is chosen.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Turns the pointer into a selector for the next drag. */
@SuppressWarnings("serial")
class PointerAction extends MenuAction {
	final ChartContextMenu menu;
	final ChartInteractionHandler handler;
	/**
	 * This is the original press, not the menu click that triggers perform, so the selection uses
	 * that earlier position.
	 */
	final MouseEvent event;
	final Rectangle2D area;

	PointerAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final ChartInteractionHandler handler, final MouseEvent event, final Rectangle2D area) {
		super(text, icon);
		this.menu = menu;
		this.handler = handler;
		this.event = event;
		this.area = area;
	}

	@Override
	public void perform(ActionEvent e) {
		handler.handleSelection(event, area);
	}
}
