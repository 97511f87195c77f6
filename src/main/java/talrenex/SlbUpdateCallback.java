package talrenex;

import ia.ContractState;

/** Publishes a contract state once the SLB registry has refreshed it. */
public class SlbUpdateCallback implements Runnable {
    final ContractTrades owner;
    final ContractState state;

    SlbUpdateCallback(ContractTrades owner, ContractState state) {
        this.owner = owner;
        this.state = state;
    }

    public void run() {
        ContractTrades.getAppContext().getStateUpdater().update(state);
    }
}
