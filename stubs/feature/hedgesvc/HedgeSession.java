// Stands in for the portfolio hedge service: a session for one contract answers after half a second,
// ready for a single contract, an error for a combo or no contract.
package feature.hedgesvc;

import javax.swing.Timer;

import jclient.ContractDetails;

public class HedgeSession {
    private final ContractDetails contract;

    private HedgeSession(ContractDetails contract) {
        this.contract = contract;
    }

    public ContractDetails getContract() { return contract; }

    public static void start(ContractDetails contract, HedgeListener listener) {
        HedgeSession hs = contract == null ? null : new HedgeSession(contract);
        Timer timer = new Timer(500, e -> {
            if (hs == null) listener.onError(null, HedgeError.NO_CONTRACT);
            else if (contract.isCombo()) listener.onError(hs, HedgeError.NOT_HEDGEABLE);
            else listener.onReady(hs);
        });
        timer.setRepeats(false);
        timer.start();
    }
}
