/*
 * Builds a menu item for a hotkey command and menu tag, using the hotkey manager of the
 * application's shared context.
 */
package jclient;

import javax.swing.JMenuItem;

import pelbetec.HotkeyAction;

import trader.action.HotkeyMenuItemBuilder;
import trader.common.tag.MenuTag;

/** Menu items for page commands. */
public class MenuItemFactory {
    public static JMenuItem create(MenuTag tag, HotkeyAction command) {
        return new HotkeyMenuItemBuilder(AppContext.getInstance().getHotkeyMgr(), command, tag).build();
    }
}
