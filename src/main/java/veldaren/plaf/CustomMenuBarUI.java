package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/** The program's menu bars: flat, without Metal's gradient. */
public class CustomMenuBarUI extends BasicMenuBarUI {
    public static ComponentUI createUI(JComponent c) { return new CustomMenuBarUI(); }
}
