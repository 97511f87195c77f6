/*
 * Its items reuse the title pane's restore, maximize and window-bar actions and the close button's
 * own action, so a menu choice runs the same code as the matching control.
 */
package veldaren.plaf;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;

/** The window's system menu: Restore, Maximize, OS window bar, Close. */
class SystemMenu extends JPopupMenu {
    private final JCheckBoxMenuItem windowBar;

    SystemMenu(TitlePane titlePane, PrivateConstructorTag tag) {
        add(TitlePane.restoreActionOf(titlePane));
        add(TitlePane.maximizeActionOf(titlePane));
        windowBar = new JCheckBoxMenuItem(TitlePane.windowBarActionOf(titlePane));
        add(windowBar);
        addSeparator();
        add(TitlePane.closeButtonOf(titlePane).getAction());
    }

    @Override
    public void setVisible(boolean b) {
        // The stored setting is re-read only when the menu opens, so the tick shows the value
        // current at that moment.
        if (b) windowBar.setSelected(AppContext.getInstance().getSettings().isOsWindowBar());
        super.setVisible(b);
    }
}
