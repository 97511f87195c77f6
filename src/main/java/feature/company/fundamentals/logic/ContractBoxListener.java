/*
 * On each action of the contract box, builds a fresh ContractSelect on the panel's box so the
 * picked contract is shown; the second constructor argument is not stored.
 */
package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractBoxListener implements ActionListener {
    final CompanySelectorPanel owner;

    ContractBoxListener(CompanySelectorPanel owner, Object unused) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        new ContractSelect(CompanySelectorPanel.getContractBox(owner)).actionPerformed(e);
    }
}
