package jclient.action.ui2menu;

import jclient.Analytics;
import jclient.Refreshable;

import trader.common.tag.MenuTags;

import veldaren.MenuItemComponent;

/** The analytics submenu of the lite version; refresh fills it anew from the analytics. */
public class AnalyticsMenu extends MenuItemComponent implements Refreshable {
    private final Analytics model;

    public AnalyticsMenu(Analytics model) {
        super(MenuTags.ANALYTICS);
        this.model = model;
        refresh();
    }

    @Override
    public void refresh() {
        removeAll();
        model.getMenuBuilder().fillMenu(this);
    }
}
