package pelbetec.privatehk;

import jclient.record.AccessLevels;

class SimulationMgr$70 extends SimulationAction {

    SimulationMgr$70(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        mgr.simulateNoComboPermissions(command);
        AccessLevels.fireChanged();
    }
}
