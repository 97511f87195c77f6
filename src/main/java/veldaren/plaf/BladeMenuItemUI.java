package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicMenuItemUI;

/** A menu item placed in the title row; undecorated it paints no background of its own. */
class BladeMenuItemUI extends BasicMenuItemUI {
    private boolean decorated = true;

    static BladeMenuItemUI createUI(JMenuItem mi) { return new BladeMenuItemUI(); }

    void setDecorated(boolean b) { decorated = b; }

    @Override
    public void update(Graphics g, JComponent c) {
        if (decorated) super.update(g, c);
        else paint(g, c);
    }
}
