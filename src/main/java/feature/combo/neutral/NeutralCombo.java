/*
 * Builds a hotkey-bound menu item for the delta-neutral combo tool, and decides which contracts
 * can use it.
 */
package feature.combo.neutral;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.ComboContext;
import jclient.ContractDetails;

import jfix.SecurityType;

import pelbetec.HotkeyAction;
import pelbetec.ToolAction;

import trader.action.HotkeyMenuItemBuilder;

/** The delta-neutral combo of an option. */
public class NeutralCombo {
    public static JMenuItem createMenuItem(ComboContext context) {
        // The empty body makes an anonymous subclass of ToolAction.
        HotkeyAction action = new ToolAction("Delta_Neutral_Combo") {};
        // The action's label becomes the item's text.
        return new HotkeyMenuItemBuilder(AppContext.getInstance().getHotkeyMgr(), action, action.getLabel()).build();
    }

    public static boolean isAvailableFor(ContractDetails cd) {
        // Only option contracts qualify, and a null contract is refused rather than failing.
        return cd != null && cd.getSecurityType() == SecurityType.OPTION;
    }
}
