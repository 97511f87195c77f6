package jclient.popup;

import java.awt.event.InputEvent;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.OrderMessage;

import jutils.AppUtil;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMgr;
import pelbetec.ToolAction;
import pelbetec.selection.Context;

import trader.action.HotkeyMenuItemBuilder;
import trader.order.Order;
import trader.order.OrderStatus;

import veldaren.HotkeyMenu;

/** The quick trade items and their hotkeys: each places a round lot for the current account through the order processor. */
class TradeMenuBuilder {
	private static final HotkeyAction BUY = new ToolAction("Buy") {
		protected void open(ContractDetails cd) { order(getName(), cd, 'B'); }
	};
	private static final HotkeyAction SELL = new ToolAction("Sell") {
		protected void open(ContractDetails cd) { order(getName(), cd, 'S'); }
	};

	static void order(String name, ContractDetails cd, char side) {
		AppContext c = AppContext.getInstance();
		if (!c.getOrderProcessor().process(new Order(c.getAccountSpec(), cd, side, 100), new OrderMessage(OrderStatus.TRANSMITTED))) AppUtil.log(name + " (" + ContractDetails.describe(cd) + "): no price yet");
	}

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
