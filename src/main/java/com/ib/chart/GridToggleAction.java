/*
 * A menu action that flips the grid template of the owner's active graph and refreshes the chart;
 * with no active graph it does nothing.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import jsetting.chart.TwsGraphSettings;

import trader.common.tag.MenuTag;

/** Turns the active graph's grid template on or off. */
@SuppressWarnings("serial")
class GridToggleAction extends trader.action.BaseAction {
	final ChartPopupMenus menus;

	GridToggleAction(ChartPopupMenus menus, MenuTag tag) {
		super(tag.getText());
		this.menus = menus;
	}

	public void actionPerformed(ActionEvent e) {
		ChartController c = ChartPopupMenus.getOwner(menus);
		TwsGraphSettings g = c.getSettings().getActiveGraph();
		if (g != null) {
			g.getTemplateInfo().toggle();
			c.getChartCanvas().refresh();
		}
	}
}
