package pelbetec.privatehk;

import jclient.ContractDetails;

class AccountActionTask implements Runnable {
    
    final ContractDetails ed;
    final SimulationMgr$48 owner;
    
    AccountActionTask(SimulationMgr$48 owner, ContractDetails ed) {
        this.owner = owner;
        this.ed = ed;
    }
    
    public void run() {
        // Clears top data for the contract captured at construction.
        SimulationMgr.clearTopData(ed);
    }
}
