/*
 * Runnable that builds a top-of-book request for one contract and publishes it through the
 * application with fixed quotes, each built as PriceValue(1, n): last 153, ask 155, bid 150, and
 * sizes 100, 500 and 300.
 */
package pelbetec.privatehk;

import jccp.PriceValue;
import jccp.TopRequest;

import jclient.ContractDetails;

class ContractParamsUpdate implements Runnable {
    
    final ContractDetails contract;
    final DelayedToRegularAction owner;
    
    ContractParamsUpdate(DelayedToRegularAction owner, ContractDetails contract) {
        this.owner = owner;
        this.contract = contract;
    }
    
    public void run() {
        TopRequest topRequest = SimulationMgr.createTopRequest(contract);
        // Bid 150 and ask 155 give a spread of 5, with the last price of 153 inside it.
        topRequest.setLast(new PriceValue(1, 153));
        topRequest.setAsk(new PriceValue(1, 155));
        topRequest.setBid(new PriceValue(1, 150));
        topRequest.setLastSize(new PriceValue(1, 100));
        topRequest.setAskSize(new PriceValue(1, 500));
        topRequest.setBidSize(new PriceValue(1, 300));
        DelayedToRegularAction
            .getApp()
            .publish(topRequest);
    }
}
