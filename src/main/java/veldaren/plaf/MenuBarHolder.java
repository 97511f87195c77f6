package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.JMenuBar;

/** Puts the frame's menu bar into the title row; it takes no row of its own (preferred height 0). */
class MenuBarHolder extends JComponent {
    private final BladeRootPane rootPane;

    MenuBarHolder(BladeRootPane rp) { rootPane = rp; }

    void setMenuBar(JMenuBar mb) { BladeRootPane.uiOf(rootPane).getTitlePane().setMenuBar(mb); }
}
