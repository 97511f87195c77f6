package trader.common.data;

import jclient.ContractDetails;

/** Receives the details of a requested contract, or the error. */
public interface DetailsCallback {
    void onResult(ContractDetails details);

    void onError(String error);
}
