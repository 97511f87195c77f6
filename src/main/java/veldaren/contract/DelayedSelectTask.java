/*
 * A deferred addQuote call that selectQuote schedules while the combo has zero width; it adds
 * without rechecking the width.
 */
package veldaren.contract;

import jclient.ContractDetails;

class DelayedSelectTask implements Runnable {
    final ContractDetails quote;
    final QuoteComboBox combo;

    DelayedSelectTask(QuoteComboBox combo, ContractDetails contract) {
        this.combo = combo;
        this.quote = contract;
    }

    public void run() {
        QuoteComboBox.addQuoteTo(this.combo, this.quote);
    }
}
