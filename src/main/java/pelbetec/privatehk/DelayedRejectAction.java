/*
 * Sets a SubscribeAgainListener as the record listener of the current contract's entry; when there
 * is no current contract, ec logs "no ec" and nothing changes.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;

class DelayedRejectAction extends SimulationAction {

    DelayedRejectAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** The next record of the contract resubscribes it. */
    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            cd.getEntry().setRecordListener(new SubscribeAgainListener(this, cd));
        }
    }
}
