package pelbetec.privatehk;

import jclient.ContractDetails;

class CancelForcedDelayedAction extends SimulationAction {

    CancelForcedDelayedAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** The current contract's data is regular again, not delayed. */
    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            cd.getEntry().setDelayed(false);
            cd.getEntry().commit();
        }
    }
}
