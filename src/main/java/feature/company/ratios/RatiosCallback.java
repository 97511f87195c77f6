package feature.company.ratios;

import jclient.ContractDetails;

public interface RatiosCallback {
    void onRatios(ContractDetails contract, RatiosData data);

    /** The server has no ratios: its message instead. */
    void onMessage(ContractDetails contract, String text);
}
