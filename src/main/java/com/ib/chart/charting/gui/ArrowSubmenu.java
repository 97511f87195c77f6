/*
 * Builds the arrow submenu for one end of an annotation line and keeps the plot, annotation and
 * end it works on.
 */
package com.ib.chart.charting.gui;

import javax.swing.JMenu;

import com.ib.chart.charting.plot.ChartPlot;

import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartAnnotation.ArrowEnd;

import trader.common.MenuCallbacks;
import trader.common.tag.MenuTags;

/** Arrows to add at the end of an annotation line that has none. */
class ArrowSubmenu {
	final ChartPlot plot;
	final TwsChartAnnotation annotation;
	final ArrowEnd end;

	ArrowSubmenu(ChartPlot plot, TwsChartAnnotation annotation, ArrowEnd end) {
		this.plot = plot;
		this.annotation = annotation;
		this.end = end;
	}

	/**
	 * The menu carries the ARROW_SINGLE title and one action, which is given this submenu.
	 */
	JMenu createMenu() {
		JMenu menu = new JMenu(MenuTags.ARROW_SINGLE.getText());
		menu.add(new LineArrowAction(this, MenuTags.ARROW_SINGLE, MenuCallbacks.ARROW_STYLE));
		return menu;
	}

	/**
	 * These static accessors expose the three fields to other code in the package that holds an
	 * ArrowSubmenu.
	 */
	static ChartPlot getPlot(ArrowSubmenu m) { return m.plot; }
	static TwsChartAnnotation getAnnotation(ArrowSubmenu m) { return m.annotation; }
	static ArrowEnd getArrowEnd(ArrowSubmenu m) { return m.end; }
}
