package jclient.popup;

import jclient.ContractDetails;

import pelbetec.ActionFactory;
import pelbetec.ToolAction;

import trader.common.tag.TaggedMenu;

import jclient.AppContext;

/** What-if of an order or of the portfolio for the contract; enabled only for a contract. */
class WhatIfMenu extends TaggedMenu {
	WhatIfMenu() {
		super("What_If");
		for (String key : new String[] { "Order_WhatIf_Order", "Order_WhatIf_Portfolio" }) {
			add(new ActionFactory(() -> new ToolAction(key) {}).createMenuItem(AppContext.getInstance().getHotkeyMgr()));
		}
	}

	void update(ContractDetails contract) {
		setEnabled(contract != null);
	}

	void reset() {
		setEnabled(false);
	}
}
