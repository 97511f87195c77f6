/*
 * Declares only a constructor that hands manager and label to SimulationAction.
 */
package pelbetec.privatehk;

class SlbMarketDataPushAction extends SimulationAction {

    SlbMarketDataPushAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
