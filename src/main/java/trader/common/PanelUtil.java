/*
 * Small Swing helpers: box-layout and border-layout panels, a fixed 5 by 5 spacer, a label font
 * one point smaller, and a reset button tied to a text field.
 */
package trader.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

public class PanelUtil {
    public static JPanel createBoxPanel(int axis) {
        JPanel p = new JPanel();
        // BoxLayout needs the panel it lays out, so the layout is set after the panel exists.
        p.setLayout(new BoxLayout(p, axis));
        return p;
    }

    public static Component createSpacer() { return Box.createRigidArea(new java.awt.Dimension(5, 5)); }

    /** The reset button is enabled only while the field holds text. */
    public static void linkResetButton(JTextComponent field, JButton reset) {
        reset.setEnabled(!field.getText().isEmpty());
        // Sets the state once now, then again on every caret event, which typing and deleting
        // produce.
        field.addCaretListener(e -> reset.setEnabled(!field.getText().isEmpty()));
    }

    public static Font deriveLabelFont(Font f) { return f.deriveFont(f.getSize2D() - 1); }

    public static JPanel wrap(JComponent c, String position) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(c, position);
        return p;
    }
}
