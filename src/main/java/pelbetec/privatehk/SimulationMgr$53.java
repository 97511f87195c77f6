package pelbetec.privatehk;

import jclient.ContractDetails;
import jutils.AppUtil;

class SimulationMgr$53 extends SimulationAction {

    SimulationMgr$53(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            AppUtil.invokeLater(new HaltToggleTask(this, cd));
        }
    }
}
