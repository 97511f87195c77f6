/*
 * fillMenu adds one hotkey-aware menu item for each tool name, in array order, each built through
 * the shared hotkey manager. getMenuBuilder returns this same instance, so the object serves as
 * its own menu builder.
 */
package jclient;

import javax.swing.JMenu;

import pelbetec.HotkeyAction;
import pelbetec.ToolAction;

import trader.action.HotkeyMenuItemBuilder;

/**
 * The analytics tools of a contract; they build their own menu.
 */
public class Analytics {
    private static final String[] TOOLS = { "Option_Analysis", "Volatility_Lab" };

    public Analytics getMenuBuilder() { return this; }

    public void fillMenu(JMenu menu) {
        for (String tool : TOOLS) {
            HotkeyAction action = new ToolAction(tool) {};
            menu.add(new HotkeyMenuItemBuilder(AppContext.getInstance().getHotkeyMgr(), action, action.getLabel()).build());
        }
    }
}
