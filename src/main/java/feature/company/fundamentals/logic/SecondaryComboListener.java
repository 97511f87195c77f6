/*
 * Copies the combos' current choices into the model's category selections each time the secondary
 * combo fires.
 */
package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.company.fundamentals.types.SectionKind;

/** Records the subcategory under the primary category, and the period of a two-level one. */
class SecondaryComboListener implements ActionListener {
    final CompanySelectorPanel owner;

    SecondaryComboListener(CompanySelectorPanel owner, Object unused) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        CategorySelections s = CompanySelectorPanel.getContext(owner).getModel().getSelections();
        SelectorCombo tertiary = CompanySelectorPanel.getTertiaryCombo(owner);
        // The period is recorded first, and only while the tertiary combo is shown, so when the
        // subcategory's select notifies observers the period is already in place.
        if (tertiary.isVisible()) s.select(SectionKind.PERIOD, tertiary.getSelectedItem());
        s.select(CompanySelectorPanel.getPrimaryCombo(owner).getSelectedItem(),
                CompanySelectorPanel.getSecondaryCombo(owner).getSelectedItem());
    }
}
