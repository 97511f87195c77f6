package jclient.popup;

import jclient.AppContext;

import pelbetec.HotkeyMgr;
import pelbetec.ShowChartAction;

import trader.common.tag.TaggedMenu;

/** The chart items of the ticker popup. */
class ChartItems {
	/** Fills the menu anew, so it may be called on every update. */
	static void fillChartsMenu(TaggedMenu menu, HotkeyMgr mgr, AppContext context) {
		menu.removeAll();
		menu.add(ShowChartAction.FACTORY.createMenuItem(mgr));
	}
}
