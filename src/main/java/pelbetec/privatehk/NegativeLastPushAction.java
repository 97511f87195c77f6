/*
 * Builds a top request for the current contract through SimulationMgr, sets last to TickValue(1,
 * -1) and last size to TickValue(1, 0), and pushes it through the dispatcher.
 */
package pelbetec.privatehk;

import jccp.TickValue;
import jccp.TopMarketData;
import jclient.ContractDetails;

class NegativeLastPushAction extends SimulationAction {

    NegativeLastPushAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            TopMarketData request = SimulationMgr.createTopRequest(cd);
            request.setLast(new TickValue(1, -1));
            request.setLastSize(new TickValue(1, 0));
            getApp().getMarketDataDispatcher().push(request);
        }
    }
}
