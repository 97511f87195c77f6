// Stands in for the portfolio hedge service: a session for one contract answers after half a second,
// ready for a single contract, an error for a combo or no contract.
package feature.hedgesvc;

import jclient.ContractDetails;

import twslaunch.jutils.thread.DelayedTask;

public class HedgeSession {
    private final ContractDetails contract;

    private HedgeSession(ContractDetails contract) {
        this.contract = contract;
    }

    public ContractDetails getContract() { return contract; }

    public static void start(ContractDetails contract, HedgeListener listener) {
        HedgeSession hs = contract == null ? null : new HedgeSession(contract);
        DelayedTask.schedule(500, () -> {
            if (hs == null) listener.onError(null, HedgeError.NO_CONTRACT);
            else if (contract.isCombo()) listener.onError(hs, HedgeError.NOT_HEDGEABLE);
            else listener.onReady(hs);
        });
    }
}
