package veldaren;

import trader.common.tag.MenuTag;

/**
 * A submenu whose items are hotkey actions.
 */
public class HotkeyMenu extends MenuItemComponent {
	public HotkeyMenu(MenuTag tag) {
		super(tag);
	}
}
