/*
 * When run, passes ratios to the model with a null message; the model drops them if the contract
 * is no longer the one shown.
 */
package feature.company.fundamentals.logic;

import feature.company.ratios.RatiosData;
import jclient.ContractDetails;

class FundamentalsRefreshTask implements Runnable {
    final RatiosListener owner;
    final ContractDetails contract;
    final RatiosData data;

    FundamentalsRefreshTask(RatiosListener owner, ContractDetails contract, RatiosData data) {
        this.owner = owner;
        this.contract = contract;
        this.data = data;
    }

    public void run() {
        FundamentalsModel.showData(owner.owner, contract, data, null);
    }
}
