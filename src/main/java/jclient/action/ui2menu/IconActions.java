/*
 * Icon size actions, large, medium and small; each is made and added once, on its getter's first
 * call, so items follow call order.
 */
package jclient.action.ui2menu;

import javax.swing.Action;

import trader.common.tag.MenuTag;

public class IconActions extends ActionHolder {
    public IconActions(MenuTag tag) {
        super(tag);
    }

    public Action getLargeIconAction() {
        return action("Large_Icon");
    }

    public Action getMediumIconAction() {
        return action("Medium_Icon");
    }

    public Action getSmallIconAction() {
        return action("Small_Icon");
    }
}
