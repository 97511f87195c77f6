package trader.common;

import javax.swing.JComponent;

/** An entry that does not validate, with the field holding it. */
public class ValidationException extends Exception {
    private final JComponent component;

    public ValidationException(String message, JComponent component) {
        super(message);
        this.component = component;
    }

    public JComponent getComponent() {
        return component;
    }
}
