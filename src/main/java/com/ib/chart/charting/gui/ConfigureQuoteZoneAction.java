/*
 * Menu action that toggles the fullPrecision menu setting, then configures the quote zone's axis
 * and refreshes the chart in that order, so the redraw happens after the toggle.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.quote.QuoteZone;

import trader.action.MenuAction;

/** Switches the price scale between standard and full precision. */
@SuppressWarnings("serial")
class ConfigureQuoteZoneAction extends MenuAction {
	final ChartContextMenu menu;
	final Chart chart;
	final QuoteZone zone;

	ConfigureQuoteZoneAction(final ChartContextMenu menu, final String text, final Chart chart, final QuoteZone zone) {
		super(text, null);
		this.menu = menu;
		this.chart = chart;
		this.zone = zone;
	}

	@Override
	public void perform(ActionEvent e) {
		chart.getMenuSettings().toggle("fullPrecision");
		zone.getAxis().configure();
		chart.refresh();
	}
}
