package pelbetec.privatehk;

import jclient.ContractDetails;

class SimulationMgr$10 extends SimulationAction {

    SimulationMgr$10(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** R or RR restarts the market data of the current contract, F or FF only redraws it. */
    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            getApp().getContractRegistry().request(cd.getConid(), new ConidUpdateHandler(this, command.trim().toUpperCase().startsWith("R")));
        }
    }
}
