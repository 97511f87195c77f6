/*
 * Declares only a constructor that forwards manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class SlbRerateRefreshAction extends SimulationAction {

    SlbRerateRefreshAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
