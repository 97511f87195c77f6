/*
 * The button shows only its icon. The action's name is hidden as text but reused as the tooltip,
 * and the button takes no focus, border or filled background.
 */
package veldaren.plaf;

import javax.swing.Action;
import javax.swing.JButton;

import trader.common.ThemedIcon;

/** An icon-only window button of the title row. */
class TitleButton extends JButton {
    TitleButton(Action a, ThemedIcon icon) {
        super(a);
        setHideActionText(true);
        setToolTipText((String) a.getValue(Action.NAME));
        applyIcon(this, icon);
        setFocusable(false);
        setBorder(null);
        setContentAreaFilled(false);
    }

    static void applyIcon(TitleButton b, ThemedIcon icon) { b.setIcon(icon.getIcon()); }
}
