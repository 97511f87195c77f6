/*
 * Queues a HaltToggleTask for the current contract with AppUtil.invokeLater, so the toggle runs
 * later rather than inside run.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;
import jutils.AppUtil;

class HaltResumeAction extends SimulationAction {

    HaltResumeAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            AppUtil.invokeLater(new HaltToggleTask(this, cd));
        }
    }
}
