/*
 * Running it ignores the command and simulates a top quote for the contract ec() returns.
 */
package pelbetec.privatehk;

class StkQuoteDetailsAction extends SimulationAction {

    StkQuoteDetailsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        SimulationMgr.simulateTopQuote(ec());
    }
}
