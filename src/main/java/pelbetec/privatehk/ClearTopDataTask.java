package pelbetec.privatehk;

import jclient.ContractDetails;

class ClearTopDataTask implements Runnable {
    
    final ContractDetails ed;
    final DelayedClearTopDataAction owner;
    
    ClearTopDataTask(DelayedClearTopDataAction owner, ContractDetails ed) {
        this.owner = owner;
        this.ed = ed;
    }
    
    public void run() {
        // Clears top data for the contract captured at construction.
        SimulationMgr.clearTopData(ed);
    }
}
