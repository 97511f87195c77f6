package trader.common.data;

import jclient.ContractDetails;

/** Receives the answer to a contract request. */
public interface ContractCallback {
    void onContractReceived(ContractDetails contract);

    default void onRequestRejected(String message) {}
}
