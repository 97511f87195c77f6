/*
 * A grid's action holder that declares no named actions.
 */
package jclient.action.ui2menu;

import trader.common.tag.MenuTag;

public class GridActions extends ActionHolder {
    public GridActions(MenuTag tag) {
        super(tag);
    }
}
