/*
 * Builds a submenu titled with the indicator's name. It holds one item that hides the indicator by
 * toggling its series and then refreshing through a menu context.
 */
package com.ib.chart.charting.gui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.ib.chart.charting.Chart;

import ji18n.Language;
import solleza.freechartbridge.BridgeSeries;

/** An indicator's submenu: hide it. */
class IndicatorSubmenu extends ChartMenuHost {
	final BridgeSeries indicator;

	IndicatorSubmenu(Chart chart, BridgeSeries indicator) {
		super(chart, chart.getPlot());
		this.indicator = indicator;
	}

	/**
	 * A new menu is created on each call, and the listener captures the context made in that call.
	 */
	JMenu createMenu() {
		JMenu menu = new JMenu(indicator.getName());
		// The indicator's name fills the localized Hide_sth pattern.
		JMenuItem hide = new JMenuItem(Language.format("Hide_sth", new String[] {indicator.getName()}));
		ChartMenuContext context = new ChartMenuContextImpl(this);
		hide.addActionListener(e -> {
			context.getChart().toggleSeries(null, indicator, null);
			// The refresh follows the toggle so the chart redraws without the series.
			context.refresh();
		});
		menu.add(hide);
		return menu;
	}
}
