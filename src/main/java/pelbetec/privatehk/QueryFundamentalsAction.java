/*
 * Requests the current contract's financials report from FundamentalsServer with a
 * FundamentalsNoOpListener; no request is made when ec finds no current contract.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.FundamentalsServer;
import feature.company.fundamentals.types.ReportType;
import jclient.ContractDetails;

class QueryFundamentalsAction extends SimulationAction {

    QueryFundamentalsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        ContractDetails cd = ec();
        if (cd != null) {
            FundamentalsServer.request(cd, ReportType.FINANCIALS, new FundamentalsNoOpListener(this));
        }
    }
}
