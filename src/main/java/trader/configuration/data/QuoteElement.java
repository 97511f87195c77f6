package trader.configuration.data;

import jclient.AppContext;
import jclient.ContractDetails;

/** An entry of a recent-contracts list; entries of the same contract are equal. */
public class QuoteElement {
    private final ContractDetails quote;

    public QuoteElement(ContractDetails quote) {
        this.quote = quote;
    }

    public ContractDetails getQuote() { return quote; }

    /** The program's current instance of the contract, so every view shares its market data. */
    public ContractDetails getQuoteCopy() {
        return AppContext.getInstance().getContractRegistry().getContract(quote.getConid());
    }

    public boolean isValid() { return ContractDetails.isValid(quote); }

    public String getLabel() { return quote == null ? "" : quote.getSymbol(); }

    public String toString() { return getLabel(); }

    public boolean equals(Object o) { return o instanceof QuoteElement e && java.util.Objects.equals(e.quote, quote); }

    public int hashCode() { return quote == null ? 0 : quote.hashCode(); }
}
