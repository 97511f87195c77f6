/*
 * Each run adds a new EsFutTradeListener to the app's position trade listeners.
 */
package pelbetec.privatehk;

class EsFutSizeOpAction extends SimulationAction {

    EsFutSizeOpAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        getApp().getPositions().addTradeListener(new EsFutTradeListener(this));
    }
}
