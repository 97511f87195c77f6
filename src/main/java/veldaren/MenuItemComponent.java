package veldaren;

import trader.common.tag.MenuTag;
import trader.common.tag.TaggedMenu;

/**
 * A tagged submenu of the program's menus and popups.
 */
public class MenuItemComponent extends TaggedMenu {
	public MenuItemComponent(MenuTag tag) {
		super(tag);
	}
}
