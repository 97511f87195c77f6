/*
 * Declares only a constructor that passes manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class SlowShutdownAction extends SimulationAction {

    SlowShutdownAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
