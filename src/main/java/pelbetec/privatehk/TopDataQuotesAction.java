/*
 * Running it ignores the command and sends a market data push for the contract ec() returns.
 */
package pelbetec.privatehk;

class TopDataQuotesAction extends SimulationAction {

    TopDataQuotesAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        SimulationMgr.sendMarketDataPush(ec());
    }
}
