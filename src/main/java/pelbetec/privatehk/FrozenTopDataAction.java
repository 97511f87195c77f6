package pelbetec.privatehk;

import jclient.ContractDetails;

class FrozenTopDataAction extends SimulationAction {

    FrozenTopDataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** The current contract's top quote stays as it stands now. */
    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            cd.getEntry().setFrozen(true);
            cd.getEntry().commit();
        }
    }
}
