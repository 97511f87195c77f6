package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.common.tag.MenuTag;

/** Shows or hides the trade action buttons of Chart Trader. */
@SuppressWarnings("serial")
class TradeToggleAction extends trader.action.BaseAction {
	final ChartPopupMenus menus;

	TradeToggleAction(ChartPopupMenus menus, MenuTag tag) {
		super(tag.getText());
		this.menus = menus;
	}

	public void actionPerformed(ActionEvent e) {
		ChartPopupMenus.getOwner(menus).getSettings().toggle("tradeAction");
	}
}
