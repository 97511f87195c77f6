/*
 * A button part that gives one action, sort direction, made on first request.
 */
package jclient.action.ui2menu;

import javax.swing.Action;

import trader.common.tag.MenuTag;

public class ActionButton extends ActionHolder {
    public ActionButton(MenuTag tag) {
        super(tag);
    }

    public Action getSortDirectionAction() {
        return action("Sort_Direction");
    }
}
