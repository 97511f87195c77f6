package pelbetec.privatehk;

import jclient.ContractDetails;

class TopDataPushTask implements Runnable {
    
    final ContractDetails ed;
    final DelayedTopDataQuotesAction owner;
    
    TopDataPushTask(DelayedTopDataQuotesAction owner, ContractDetails ed) {
        this.owner = owner;
        this.ed = ed;
    }
    
    /**
     * Pushes market data for the contract captured at construction.
     */
    public void run() {
        SimulationMgr.sendMarketDataPush(ed);
    }
}
