/*
 * Quote listener the combo attaches to contracts it adds and detaches in destroy.
 */
package veldaren.contract;

import jclient.QuoteListener;

class ComboListener implements QuoteListener {
    final QuoteComboBox combo;

    ComboListener(QuoteComboBox combo) {
        this.combo = combo;
    }
}
