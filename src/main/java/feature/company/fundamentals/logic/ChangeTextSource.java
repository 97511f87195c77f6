/*
 * Gives the absolute change of the contract's quote as text, or null for an empty contract.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;
import jclient.record.ChangeMode;

class ChangeTextSource implements TextSource {
    public String getText(ContractDetails cd) {
        return ContractDetails.isEmpty(cd) ? null : cd.getMarketData().getQuoteFor(cd.getQuoteKey()).getChange(ChangeMode.ABSOLUTE);
    }
}
