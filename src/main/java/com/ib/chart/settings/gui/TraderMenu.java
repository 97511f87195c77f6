package com.ib.chart.settings.gui;

import javax.swing.JMenu;

import jclient.AppContext;

import ji18n.Language;

import jutils.CheckMenuItem;

import com.ib.chart.ChartActions;
import com.ib.chart.ChartController;

/** The Chart Trader submenu: order entry panels of the chart, usable when its contract may be traded. */
public class TraderMenu {
	private final ChartController controller;
	private final JMenu menu = new JMenu(Language.get("Chart_Trader"));

	public TraderMenu(ChartController controller) {
		this.controller = controller;
		refresh();
	}

	/** Rebuilds the items with the settings' current state. */
	public void refresh() {
		menu.removeAll();
		ChartActions a = controller.getActions();
		add(a.getOrderAction(), controller.getSettings().isOrderVisible());
		add(a.getQuickOrderAction(), controller.getSettings().isQuickOrderVisible());
		add(a.getTradeAction(), controller.getSettings().isTradeVisible());
	}

	private void add(javax.swing.Action a, boolean selected) {
		CheckMenuItem item = new CheckMenuItem(a);
		item.setSelected(selected);
		menu.add(item);
	}

	public JMenu getMenu() {
		return menu;
	}

	/** Orders for the chart's contract can be sent from editable settings only. */
	public boolean isAvailable() {
		return !controller.getSettings().isReadOnly()
				&& AppContext.getInstance().getPermissions().allows(controller.getContract());
	}
}
