/*
 * Last price of the contract's quote as text, or null for an empty contract.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class PriceTextSource implements TextSource {
    public String getText(ContractDetails cd) {
        return ContractDetails.isEmpty(cd) ? null : cd.getMarketData().getQuoteFor(cd.getQuoteKey()).getLastPrice();
    }
}
