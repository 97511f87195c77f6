/*
 * Declares only a constructor that passes the manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class SlbBlinkAction extends SimulationAction {

    SlbBlinkAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
