package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the contract box's field searches the typed symbol. */
class EditorListener implements ActionListener {
    final CompanySelectorPanel owner;

    EditorListener(CompanySelectorPanel owner, Object unused) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        new SymbolSearch(CompanySelectorPanel.getContractBox(owner)).actionPerformed(e);
    }
}
