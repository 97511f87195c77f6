/*
 * Builds bold labels with 2-pixel padding above and below and 6 pixels on each side, used as
 * section titles in popup menus.
 */
package veldaren.menu;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** The bold section titles of popup menus. */
public final class MenuHeaders {
    private MenuHeaders() {}

    public static JComponent create(String text) {
        JLabel l = new JLabel(text);
        l.setFont(l.getFont().deriveFont(Font.BOLD));
        l.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        return l;
    }
}
