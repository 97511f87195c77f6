/*
 * A menu part holding actions made on demand, with no named getters.
 */
package jclient.action.ui2menu;

import trader.common.tag.MenuTag;

public class ActionMenu extends ActionHolder {
    public ActionMenu(MenuTag tag) {
        super(tag);
    }
}
