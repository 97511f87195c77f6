/*
 * A menu tag's action holder that adds no named actions.
 */
package jclient.action.ui2menu;

import trader.common.tag.MenuTag;

public class ActionItem extends ActionHolder {
    public ActionItem(MenuTag tag) {
        super(tag);
    }
}
