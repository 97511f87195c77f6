/*
 * Declares only a constructor that hands manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class ToggleAmericaAction extends SimulationAction {

    ToggleAmericaAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
