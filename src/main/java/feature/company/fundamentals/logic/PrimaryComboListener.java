/*
 * Each time the primary combo fires, hands its selected category to the selector panel, which
 * fills the combos below it.
 */
package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.company.fundamentals.types.FundamentalsType;

/** A category chosen in the primary combo fills the nested combos. */
class PrimaryComboListener implements ActionListener {
    final CompanySelectorPanel owner;

    PrimaryComboListener(CompanySelectorPanel owner, Object unused) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // The cast expects only FundamentalsType items; with no selection, null is passed on.
        CompanySelectorPanel.populateSecondaryCombos(owner,
                (FundamentalsType) CompanySelectorPanel.getPrimaryCombo(owner).getSelectedItem());
    }
}
