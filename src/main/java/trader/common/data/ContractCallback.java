package trader.common.data;

import jclient.ContractDetails;

/** Receives the answer to a contract request. */
public interface ContractCallback {
    default void onContractReceived(ContractDetails contract) { onContract(contract); }

    default void onContract(ContractDetails contract) {}

    default void onRequestRejected(String message) {}
}
