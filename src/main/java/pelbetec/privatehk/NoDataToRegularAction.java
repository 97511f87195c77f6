/*
 * Queues a ContractParamsRefresh for the current contract through AppUtil.invokeLater; without a
 * current contract, only ec's "no ec" log appears.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;
import jutils.AppUtil;

class NoDataToRegularAction extends SimulationAction {

    NoDataToRegularAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            AppUtil.invokeLater(new ContractParamsRefresh(this, cd));
        }
    }
}
