package veldaren;

import trader.common.tag.MenuTag;

/**
 * The hotkey submenu of the trade actions.
 */
public class TradeHotkeyMenu extends HotkeyMenu {
	public TradeHotkeyMenu(MenuTag tag) {
		super(tag);
	}
}
