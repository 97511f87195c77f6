package pelbetec.privatehk;

import jclient.ContractDetails;

import trader.common.data.ContractCallback;

/**
 * Hands each received contract to the contract updater, always with the forceRefresh value fixed
 * at construction.
 */
class ConidUpdateHandler implements ContractCallback {
    
    final boolean forceRefresh;
    final SimulationMgr$10 owner;
    
    ConidUpdateHandler(SimulationMgr$10 owner, boolean forceRefresh) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }
    
    public void onContractReceived(final ContractDetails ed) {
        SimulationMgr$10
            .getApp()
            .getServices()
            .getContractUpdater()
            .update(ed, forceRefresh);
    }
}
