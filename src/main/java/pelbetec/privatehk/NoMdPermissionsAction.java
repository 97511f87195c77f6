/*
 * Passes the params to SimulationMgr to simulate missing market data permissions.
 */
package pelbetec.privatehk;

class NoMdPermissionsAction extends SimulationAction {

    NoMdPermissionsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        mgr.simulateNoDataPermissions(command);
    }
}
