/*
 * Switches the category selector to the summary.
 */
package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import feature.company.fundamentals.types.FundamentalsTypes;

/** Go to the summary category of the fundamentals. */
class SummaryAction extends AbstractAction {
    final FundamentalsSummaryPanel owner;

    SummaryAction(FundamentalsSummaryPanel owner) {
        this.owner = owner;
    }

    /**
     * Expects the summary strip to sit directly inside a FundamentalsPanel; the cast fails if it
     * does not.
     */
    public void actionPerformed(ActionEvent e) {
        ((FundamentalsPanel) owner.getParent()).getSelectorPanel().selectCategory(FundamentalsTypes.SUMMARY);
    }
}
