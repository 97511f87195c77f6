/*
 * An action holder under a menu tag with no named actions.
 */
package jclient.action.ui2menu;

import trader.common.tag.MenuTag;

public class ActionGroup extends ActionHolder {
    public ActionGroup(MenuTag tag) {
        super(tag);
    }
}
