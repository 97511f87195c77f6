package pelbetec.privatehk;

import jclient.ContractDetails;

class SimulationMgr$55 extends SimulationAction {

    SimulationMgr$55(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            log(cd.getLabel() + ": " + "NASDAQ".equals(cd.fieldValue("exchange")));
        }
    }
}
