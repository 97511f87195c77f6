package feature.mdbuttons;

import jclient.ContractDetails;
import jclient.QuoteListener;

/** Hears when a contract's market data changes. */
public interface ContractListener extends QuoteListener {
    void contractChanged(ContractDetails cd);

    default void onQuote(ContractDetails cd) {
        contractChanged(cd);
    }
}
