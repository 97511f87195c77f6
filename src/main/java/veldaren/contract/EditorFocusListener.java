/*
 * Returns the quote editor to its formatted label once its text field loses focus, just as Enter
 * does.
 */
package veldaren.contract;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorFocusListener extends FocusAdapter {
    final QuoteElementEditor owner;

    EditorFocusListener(QuoteElementEditor owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent e) {
        QuoteElementEditor.refreshLabel(this.owner);
    }
}
