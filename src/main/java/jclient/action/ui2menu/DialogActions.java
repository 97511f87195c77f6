/*
 * A dialog's two order status actions, active and filled, each made and added as an item on first
 * request.
 */
package jclient.action.ui2menu;

import javax.swing.Action;

import trader.common.tag.MenuTag;

public class DialogActions extends ActionHolder {
    public DialogActions(MenuTag tag) {
        super(tag);
    }

    public Action getActiveStatusAction() {
        return action("Active_Status");
    }

    public Action getFilledStatusAction() {
        return action("Filled_Status");
    }
}
