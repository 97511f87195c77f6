/*
 * Fundamentals listener whose four callbacks, for full data, data updates, text and text updates,
 * all ignore their arguments, so registering it receives fundamentals events without acting on
 * them; the owning QueryFundamentalsAction is only stored.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.FundamentalsListener;
import feature.company.fundamentals.types.ReportType;

import jclient.ContractId;

class FundamentalsNoOpListener implements FundamentalsListener {
    
    final QueryFundamentalsAction owner;
    
    FundamentalsNoOpListener(QueryFundamentalsAction owner) {
        this.owner = owner;
    }
    
    public void onData(final ContractId cd, final ReportType filter, FundamentalsData data) {
        // NOOP
    }

    public void onDataUpdate(ContractId cd, ReportType filter, FundamentalsData data) {
        // NOOP
    }

    public void onTextUpdate(ContractId conid, ReportType filter, String xml) {
        // NOOP
    }

    public void onText(ContractId conid, ReportType filter, String xml) {
        // NOOP
    }
}
