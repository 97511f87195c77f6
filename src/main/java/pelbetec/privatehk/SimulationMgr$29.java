package pelbetec.privatehk;

import jclient.ContractDetails;
import jutils.AppUtil;

class SimulationMgr$29 extends SimulationAction {

    SimulationMgr$29(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            AppUtil.invokeLater(new ContractParamsUpdate(this, cd));
        }
    }
}
