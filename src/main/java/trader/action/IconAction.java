/*
 * A MenuAction keyed by an ActionKey whose menu items keep their icon; getIcon reads SMALL_ICON,
 * which is null when unset.
 */
package trader.action;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import trader.common.ActionKey;

/** A menu action shown with its icon. */
@SuppressWarnings("serial")
public class IconAction extends MenuAction {
    public IconAction(String text, ActionKey key) { super(text, key); }

    public JMenuItem createMenuItem() { return createMenuItem(true); }

    public Icon getIcon() { return (Icon) getValue(SMALL_ICON); }
}
