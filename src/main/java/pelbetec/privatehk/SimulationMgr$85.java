package pelbetec.privatehk;

import jclient.ContractDetails;
import jfix.FixMessage;

class SimulationMgr$85 extends SimulationAction {

    SimulationMgr$85(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            String exchange = String.valueOf(cd.fieldValue("exchange"));
            getApp().send(new FixMessage(SimulationMgr$86.buildMessage(null, cd.getSymbol(), 0, exchange, exchange, 500)));
        }
    }
}
