/*
 * Told the loaded contract's details, or the symbol whose load failed.
 */
package trader.common.data;

import jclient.ContractDetails;

public interface ContractLoadListener {
    void contractLoaded(ContractDetails cd);

    void loadFailed(String symbol);
}
