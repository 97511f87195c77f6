/*
 * Toggles the series that the indicator's definition names as its source, rather than the
 * indicator itself.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import solleza.freechartbridge.BridgeSeries;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Shows or hides the series the indicator is computed from. */
@SuppressWarnings("serial")
class IndicatorSourceAction extends MenuAction {
	final ChartContextMenu menu;
	final BridgeSeries indicator;

	IndicatorSourceAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final BridgeSeries indicator) {
		super(text, icon);
		this.menu = menu;
		this.indicator = indicator;
	}

	@Override
	public void perform(ActionEvent e) {
		// The source is reached through the indicator's definition, so getDefinition must return
		// non-null or a NullPointerException follows.
		ChartContextMenu.getChart(menu).toggleSeries(null, indicator.getDefinition().getSource(), null);
	}
}
