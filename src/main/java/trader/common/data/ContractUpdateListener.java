/*
 * Receives a contract's details after they are updated.
 */
package trader.common.data;

import jclient.ContractDetails;

public interface ContractUpdateListener {
    void contractUpdated(ContractDetails cd);
}
