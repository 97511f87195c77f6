/*
 * Builds the tagged order-presets menu with one item, made by the order-defaults action factory
 * and bound to the context's hotkey manager.
 */
package jclient.popup;

import jclient.AppContext;

import pelbetec.ConfigureOrderDefaultsAction;

import trader.common.tag.MenuTags;
import trader.common.tag.TaggedMenu;

/** The order presets of the lite version. */
class PresetMenu extends TaggedMenu {
	PresetMenu(AppContext context) {
		super(MenuTags.ORDER_PRESETS);
		add(ConfigureOrderDefaultsAction.FACTORY.createMenuItem(context.getHotkeyMgr()));
	}
}
