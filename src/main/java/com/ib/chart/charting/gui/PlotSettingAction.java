/*
 * Lets the user pick a color titled with the setting's name and makes it the default paint of the
 * renderer of the menu's plot.
 */
package com.ib.chart.charting.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JColorChooser;

import com.ib.chart.settings.gui.PlotSetting;

import trader.action.MenuAction;
import trader.common.MenuCallback;

/** Picks the color of the item under the pointer. */
@SuppressWarnings("serial")
class PlotSettingAction extends MenuAction {
	final ChartContextMenu menu;
	final PlotSetting setting;

	PlotSettingAction(final ChartContextMenu menu, final String text, final MenuCallback icon, final PlotSetting setting) {
		super(text, icon);
		this.menu = menu;
		this.setting = setting;
	}

	@Override
	public void perform(ActionEvent e) {
		// No parent and no initial color are given. A null result means the user cancelled, which
		// leaves the renderer unchanged.
		Color c = JColorChooser.showDialog(null, setting.getName(), null);
		if (c != null) {
			ChartContextMenu.getPlot(menu).getRenderer().setDefaultPaint(c);
		}
	}
}
