/*
 * A check-box menu action for one chart series: performing it hides or shows that series in the
 * owner's view, depending on the series entry and the settings.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import jutils.CheckMenuItem;

import com.ib.chart.charting.SettingEntry;

/** Takes a chart item off the chart (selects its key) or puts it back. */
@SuppressWarnings("serial")
class ChartItemAction extends trader.action.BaseAction {
	final ChartPopupMenus menus;
	final SettingEntry entry;

	ChartItemAction(ChartPopupMenus menus, String text, SettingEntry entry) {
		super(text);
		this.menus = menus;
		this.entry = entry;
	}

	JMenuItem createCheckItem() {
		return new CheckMenuItem(this);
	}

	public void actionPerformed(ActionEvent e) {
		ChartController c = ChartPopupMenus.getOwner(menus);
		// The hidden flag passed is the negation of entry.containsIn, so the series is hidden
		// exactly when the settings don't contain the entry.
		c.getChartCanvas().setSeriesHidden(entry.getKey(), !entry.containsIn(c.getSettings()));
	}
}
