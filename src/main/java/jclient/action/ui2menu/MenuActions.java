/*
 * Menu actions holding a single alert action, made and added on first request.
 */
package jclient.action.ui2menu;

import javax.swing.Action;

import trader.common.tag.MenuTag;

public class MenuActions extends ActionHolder {
    public MenuActions(MenuTag tag) {
        super(tag);
    }

    public Action getAlertAction() {
        return action("Alert");
    }
}
