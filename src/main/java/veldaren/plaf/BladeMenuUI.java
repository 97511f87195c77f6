package veldaren.plaf;

import javax.swing.JMenuItem;
import javax.swing.plaf.MenuItemUI;
import javax.swing.plaf.basic.BasicMenuUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/** The title row's menus and items in the title font. */
class BladeMenuUI {
    static MenuItemUI createUI(JMenuItem mi) {
        mi.setFont(mi.getFont().deriveFont(TitlePane.FONT_SIZE));
        mi.setOpaque(false);
        return mi instanceof javax.swing.JMenu ? new BasicMenuUI() : new BasicMenuItemUI();
    }
}
