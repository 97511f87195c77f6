package pelbetec.privatehk;

import jclient.ContractDetails;

class SimulationMgr$32 extends SimulationAction {

    SimulationMgr$32(SimulationMgr mgr, String label) {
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
