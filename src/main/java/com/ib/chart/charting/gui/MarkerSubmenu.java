/*
 * Builds a submenu that offers fixed colors for a marker plus a Delete item. Each color item sets
 * the marker's color and redraws the plot, and Delete passes the marker to the plot's setMarker
 * with false.
 */
package com.ib.chart.charting.gui;

import java.awt.Color;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.ib.chart.charting.plot.ChartPlot;

import ji18n.Language;
import jsetting.chart.TwsChartMarker;

/** A marker's submenu: its color, or delete it. */
class MarkerSubmenu {
	/**
	 * Parallel to NAMES: entry i of each array describes the same choice, so both arrays must keep
	 * the same length and order.
	 */
	private static final Color[] COLORS = {Color.BLUE, Color.RED, Color.GREEN.darker(), Color.BLACK};
	private static final String[] NAMES = {"Blue", "Red", "Green", "Black"};
	final ChartPlot plot;
	final TwsChartMarker marker;

	MarkerSubmenu(ChartPlot plot, TwsChartMarker marker) {
		this.plot = plot;
		this.marker = marker;
	}

	JMenu createMenu() {
		JMenu menu = new JMenu(Language.get("Color"));
		for (int i = 0; i < COLORS.length; i++) {
			// Copied into a local so each listener keeps its own color, since the changing loop
			// counter cannot be captured by the lambda.
			Color c = COLORS[i];
			JMenuItem item = new JMenuItem(Language.get(NAMES[i]));
			item.addActionListener(e -> {
				marker.setColor(c);
				plot.redraw();
			});
			menu.add(item);
		}
		JMenuItem delete = new JMenuItem(Language.get("Delete"));
		delete.addActionListener(e -> plot.setMarker(marker, false));
		menu.add(delete);
		return menu;
	}
}
