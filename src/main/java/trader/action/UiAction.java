/*
 * Base action whose getButton makes a new JButton bound to it on each call.
 */
package trader.action;

import javax.swing.AbstractAction;
import javax.swing.JButton;

public abstract class UiAction extends AbstractAction {
    protected UiAction(String name) {
        super(name);
    }

    public JButton getButton() {
        return new JButton(this);
    }
}
