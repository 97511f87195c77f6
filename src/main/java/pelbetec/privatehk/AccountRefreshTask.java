package pelbetec.privatehk;

import jclient.ContractDetails;

class AccountRefreshTask implements Runnable {
    
    final ContractDetails ed;
    final SimulationMgr$46 owner;
    
    AccountRefreshTask(SimulationMgr$46 owner, ContractDetails ed) {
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
