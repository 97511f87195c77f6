/*
 * Toggles the lock on the chart's hover state by reading the current flag and writing its
 * opposite.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.Chart;

import trader.action.MenuAction;
import trader.common.MenuCallback;

/** Locks the hover area on, or unlocks it. */
@SuppressWarnings("serial")
class HotButtonsOptionAction extends MenuAction {
	final ChartContextMenu menu;
	final Chart chart;

	HotButtonsOptionAction(final ChartContextMenu menu, final String text, final MenuCallback icon, final Chart chart) {
		super(text, icon);
		this.menu = menu;
		this.chart = chart;
	}

	@Override
	public void perform(ActionEvent e) {
		// Uses the chart passed at construction rather than the menu's chart accessor, and
		// requests no refresh.
		chart.getHoverState().setLocked(!chart.getHoverState().isLocked());
	}
}
