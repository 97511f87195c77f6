/*
 * Has SimulationMgr simulate missing combo market data permissions from params, then fires the
 * AccessLevels change once that returns.
 */
package pelbetec.privatehk;

import jclient.record.AccessLevels;

class NoComboMdPermissionsAction extends SimulationAction {

    NoComboMdPermissionsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        mgr.simulateNoComboPermissions(command);
        AccessLevels.fireChanged();
    }
}
