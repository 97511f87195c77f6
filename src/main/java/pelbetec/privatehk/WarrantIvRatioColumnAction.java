/*
 * Declares only a constructor that passes manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class WarrantIvRatioColumnAction extends SimulationAction {

    WarrantIvRatioColumnAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
