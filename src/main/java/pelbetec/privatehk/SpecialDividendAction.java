/*
 * Declares only a constructor that forwards manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class SpecialDividendAction extends SimulationAction {

    SpecialDividendAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
