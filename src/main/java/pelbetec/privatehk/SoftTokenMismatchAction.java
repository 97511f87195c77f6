/*
 * Declares only a constructor that hands manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class SoftTokenMismatchAction extends SimulationAction {

    SoftTokenMismatchAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
