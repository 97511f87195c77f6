package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.plaf.MenuBarUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/** The menu bar of the title row: no border, painted over the title background. */
class BladeMenuBarUI extends BasicMenuBarUI {
    static MenuBarUI forMenuBar(JMenuBar mb) {
        mb.setBorder(null);
        mb.setOpaque(false);
        return new BladeMenuBarUI();
    }

    @Override
    public void update(Graphics g, JComponent c) { paint(g, c); }
}
