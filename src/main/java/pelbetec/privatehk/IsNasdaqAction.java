/*
 * Logs the current contract's label and whether its exchange field equals "NASDAQ".
 */
package pelbetec.privatehk;

import jclient.ContractDetails;

class IsNasdaqAction extends SimulationAction {

    IsNasdaqAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            // With the constant first, a null exchange field logs false instead of throwing.
            log(cd.getLabel() + ": " + "NASDAQ".equals(cd.fieldValue("exchange")));
        }
    }
}
