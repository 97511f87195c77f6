/*
 * An action handler for a QuoteComboBox that reports the selection to a subclass. onSelect
 * receives the result of getQuoteCopy when the selected element is valid and holds a quote;
 * onClear runs otherwise.
 */
package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.ContractDetails;

import trader.configuration.data.QuoteElement;

public abstract class SelectActionListener implements ActionListener {
    private final QuoteComboBox combo;

    protected abstract void onSelect(ContractDetails contract);

    protected abstract void onClear();

    public SelectActionListener(QuoteComboBox combo) {
        this.combo = combo;
    }

    public void actionPerformed(ActionEvent e) {
        boolean guard = QuoteComboBox.guardFlag;
        // A null selection, an invalid element, or a valid element with a null quote all lead to
        // onClear.
        QuoteElement selectedQuoteElement = (QuoteElement) this.combo.getSelectedElement();
        QuoteElement aQuoteElement = selectedQuoteElement;
        if (!guard) {
            if (aQuoteElement == null) {
                onClear();
                return;
            }
            aQuoteElement = selectedQuoteElement;
        }
        if (!guard) {
            if (!aQuoteElement.isValid()) {
                onClear();
                return;
            }
            aQuoteElement = selectedQuoteElement;
        }
        if (aQuoteElement.getQuote() != null) {
            onSelect(selectedQuoteElement.getQuoteCopy());
            if (!guard) {
                return;
            }
        }

        onClear();
    }
}
