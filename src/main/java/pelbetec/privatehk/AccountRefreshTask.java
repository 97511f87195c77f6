/*
 * Wraps one contract in a Runnable whose run pushes market data for it through
 * SimulationMgr.sendMarketDataPush; the owning action is only stored.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;

class AccountRefreshTask implements Runnable {
    
    final ContractDetails contract;
    final DelayedTopDataQuotesAction owner;
    
    AccountRefreshTask(DelayedTopDataQuotesAction owner, ContractDetails contract) {
        this.owner = owner;
        this.contract = contract;
    }
    
    public void run() {
        SimulationMgr.sendMarketDataPush(contract);
    }
}
