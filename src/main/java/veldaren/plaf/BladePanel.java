package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

/** Holder of the flat button look of the title row. */
class BladePanel {
    static class BladeButtonUI extends BasicButtonUI {
        public static ButtonUI createUI(JComponent c) { return new BladeButtonUI(); }
    }
}
