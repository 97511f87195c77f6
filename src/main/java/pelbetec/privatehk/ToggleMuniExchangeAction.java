/*
 * Declares only a constructor that forwards manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class ToggleMuniExchangeAction extends SimulationAction {

    ToggleMuniExchangeAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
