/*
 * Contract callback that hands each received contract to the application's contract updater, along
 * with the forceRefresh flag fixed at construction; the same flag applies to every contract this
 * handler receives.
 */
package pelbetec.privatehk;

import jclient.ContractDetails;

import trader.common.data.ContractCallback;

class ConidUpdateHandler implements ContractCallback {
    
    final boolean forceRefresh;
    final RegularOrFrozenDataAction owner;
    
    ConidUpdateHandler(RegularOrFrozenDataAction owner, boolean forceRefresh) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }
    
    public void onContractReceived(final ContractDetails contract) {
        RegularOrFrozenDataAction
            .getApp()
            .getServices()
            .getContractUpdater()
            .update(contract, forceRefresh);
    }
}
