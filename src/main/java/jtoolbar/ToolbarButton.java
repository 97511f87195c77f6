package jtoolbar;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/** A flat icon button of a toolbar; the name is its tooltip's language key. */
public class ToolbarButton extends JButton {
    public ToolbarButton(Action action, Icon icon, String name) {
        super(action);
        setIcon(icon);
        setText(null);
        setToolTipText(ji18n.Language.get(name));
        setBorderPainted(false);
        setFocusable(false);
    }
}
