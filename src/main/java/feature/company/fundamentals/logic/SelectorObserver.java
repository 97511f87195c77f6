/*
 * Turns a change of selectors into a market-data event from the model, scheduled with no delay.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorListener;

/** Changed selectors refresh the panel's values. */
class SelectorObserver implements SelectorListener {
    final FundamentalsPanel owner;

    SelectorObserver(FundamentalsPanel owner) {
        this.owner = owner;
    }

    public void selectorsChanged() {
        FundamentalsPanel.getContext(owner).getModel().refresh(0);
    }
}
