package pelbetec.privatehk;

import jclient.ContractDetails;
import jutils.AppUtil;

class DelayedToRegularAction extends SimulationAction {

    DelayedToRegularAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** The contract's data is regular again, not delayed; the published values tell its views. */
    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            cd.getEntry().setDelayed(false);
            AppUtil.invokeLater(new ContractParamsUpdate(this, cd));
        }
    }
}
