/*
 * Builds the request-for-quote submenu, which holds one Request_Quote tool action item made
 * through the hotkey manager.
 */
package trader.action.rfq;

import jclient.AppContext;
import jclient.Refreshable;

import pelbetec.ActionFactory;
import pelbetec.ToolAction;

import trader.common.tag.MenuTag;

import veldaren.MenuItemComponent;

/** Builds the request-for-quote submenu; it is enabled while there is a current contract. */
public class RfqMenuBuilder {
    public MenuItemComponent build() {
        return new RfqMenu();
    }

    static class RfqMenu extends MenuItemComponent implements Refreshable {
        RfqMenu() {
            super(new MenuTag("RFQ"));
            // The factory's supplier makes an anonymous ToolAction subclass named Request_Quote.
            add(new ActionFactory(() -> new ToolAction("Request_Quote") {}).createMenuItem(AppContext.getInstance().getHotkeyMgr()));
        }

        @Override
        public void refresh() {
            // The enabled state is recomputed only in refresh, so it shows the contract selection
            // as of the last refresh.
            setEnabled(AppContext.getInstance().getContractSelection().getCurrentContract() != null);
        }
    }
}
