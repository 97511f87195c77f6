/*
 * Common AbstractAction base; in the second constructor a null themed icon means no icon.
 */
package trader.action;

import javax.swing.AbstractAction;

import trader.common.ThemedIcon;

/** The base of the program's Swing actions. */
@SuppressWarnings("serial")
public abstract class BaseAction extends AbstractAction {
    public BaseAction(String name) { super(name); }

    public BaseAction(String name, ThemedIcon icon) { super(name, icon == null ? null : icon.getIcon()); }
}
