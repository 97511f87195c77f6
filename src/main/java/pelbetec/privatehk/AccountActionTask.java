/*
 * Wraps one contract in a Runnable whose run asks SimulationMgr.clearTopData to clear that
 * contract's top data; the owning action is only stored.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;

class AccountActionTask implements Runnable {
    
    final ContractDetails contract;
    final DelayedClearTopDataAction owner;
    
    AccountActionTask(DelayedClearTopDataAction owner, ContractDetails contract) {
        this.owner = owner;
        this.contract = contract;
    }
    
    public void run() {
        SimulationMgr.clearTopData(contract);
    }
}
