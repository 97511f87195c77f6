package veldaren.contract;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Returns the editor to label mode when the text field loses focus.
 */
class EditorFocusListener extends FocusAdapter {
    final QuoteElementEditor owner;

    EditorFocusListener(QuoteElementEditor paramQuoteElementEditor) {
        this.owner = paramQuoteElementEditor;
    }

    @Override
    public void focusLost(FocusEvent paramFocusEvent) {
        QuoteElementEditor.refreshLabel(this.owner);
    }
}
