package jclient.popup;

import java.awt.event.InputEvent;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMgr;
import pelbetec.ToolAction;
import pelbetec.selection.Context;

import trader.action.HotkeyMenuItemBuilder;

import veldaren.HotkeyMenu;

/** The quick trade items and their hotkeys. */
class TradeMenuBuilder {
	private static final HotkeyAction BUY = new ToolAction("Buy") {};
	private static final HotkeyAction SELL = new ToolAction("Sell") {};

	static HotkeyMenu build(HotkeyMenu menu, HotkeyMgr mgr, Context context) {
		for (HotkeyAction action : new HotkeyAction[] { BUY, SELL }) {
			menu.add(new HotkeyMenuItemBuilder(mgr, action, action.getLabel()).build());
		}
		return menu;
	}

	/** Ctrl-click on a table's ask buys, on its bid sells (tables use hotkey type 3). */
	static void bindHotkeys(HotkeyHelper helper, HotkeyMgr mgr) {
		helper.bind(mgr, new HotkeyEvent("Ask", 3, InputEvent.CTRL_DOWN_MASK), BUY);
		helper.bind(mgr, new HotkeyEvent("Bid", 3, InputEvent.CTRL_DOWN_MASK), SELL);
	}
}
