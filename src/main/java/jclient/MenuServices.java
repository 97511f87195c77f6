package jclient;

import feature.selector.ColumnRegistry;
import feature.selector.MenuPopulator;

/**
 * The menu populator of the program and the column registry it looks columns up in.
 */
public class MenuServices {
    private final MenuPopulator populator;
    private final ColumnRegistry columns = new ColumnRegistry();

    MenuServices(AppContext context) { populator = new MenuPopulator(context); }

    public MenuPopulator getMenuPopulator() { return populator; }
    public ColumnRegistry getColumnRegistry() { return columns; }
}
