/*
 * Passes each contract change from the market-data buttons to MdButtonsPanel's static handler,
 * together with the panel that owns this listener.
 */
package feature.company.fundamentals.logic;

import feature.mdbuttons.ContractListener;
import jclient.ContractDetails;

class ButtonsContractListener implements ContractListener {
    final MdButtonsPanel owner;

    ButtonsContractListener(MdButtonsPanel owner) {
        this.owner = owner;
    }

    public void contractChanged(ContractDetails cd) {
        MdButtonsPanel.handleContract(owner, cd);
    }
}
