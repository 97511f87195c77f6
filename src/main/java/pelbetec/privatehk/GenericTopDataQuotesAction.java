/*
 * Pushes a top quote for the current contract built from the params, then logs whether
 * SimulationMgr accepted them.
 */
package pelbetec.privatehk;

class GenericTopDataQuotesAction extends SimulationAction {

    GenericTopDataQuotesAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Params: bid;ask;bidSize;askSize, e.g. 100;120;500;300. */
    void run(String command) {
        log(SimulationMgr.sendMarketDataPushFromParams(ec(), command) ? "pushed " + command : "bad params: " + command);
    }
}
