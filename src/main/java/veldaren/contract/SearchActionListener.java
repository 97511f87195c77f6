/*
 * An action handler for a QuoteComboBox that passes typed text to a subclass's onSearch. It reads
 * the text from the combo's QuoteElementEditor. It searches when nothing is selected, or when the
 * text differs from the selected element's label, and then clears the text field that fired the
 * event.
 */
package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;

import jutils.AppUtil;

import trader.configuration.data.QuoteElement;

public abstract class SearchActionListener implements ActionListener {
    private final QuoteComboBox combo;

    protected abstract void onSearch(String text);

    public SearchActionListener(QuoteComboBox combo) {
        this.combo = combo;
    }

    public void actionPerformed(ActionEvent e) {
        boolean guard = QuoteComboBox.guardFlag;
        ComboBoxEditor comboEditor = this.combo.getEditor();
        ComboBoxEditor checkedEditor = comboEditor;
        if (!guard) {
            // Any other editor type ends the handler with no search and no clearing.
            if (!(checkedEditor instanceof QuoteElementEditor)) {
                return;
            }
            checkedEditor = comboEditor;
        }
        String text = ((QuoteElementEditor) checkedEditor).getText();

        // getSelectedElement comes from the base combo; a selection that is not a QuoteElement
        // fails this cast.
        QuoteElement selectedQuoteElement = (QuoteElement) this.combo.getSelectedElement();

        Object source;
        if (selectedQuoteElement != null) {
            source = text;
            if (!guard) {
                // Search only when the typed text differs from the selected quote's symbol (empty
                // for an element without a quote).
                if (!AppUtil.isEqual((String) source, selectedQuoteElement.getLabel())) {
                    onSearch(text);
                }
                source = e.getSource();
            }
        } else {
            // With nothing selected, the text is searched as it is, even when it is empty.
            onSearch(text);
            source = e.getSource();
        }

        // Only a JTextField source is cleared, so the next entry starts blank; events from other
        // sources leave the text alone.
        Object field = source;
        if (!guard) {
            if (!(field instanceof JTextField)) {
                return;
            }
            field = source;
        }

        ((JTextField) field).setText(null);
    }
}
