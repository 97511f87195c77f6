package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class SymbolRefreshTask implements Runnable {
    final RatiosListener owner;
    final ContractDetails contract;
    final String text;

    SymbolRefreshTask(RatiosListener owner, ContractDetails contract, String text) {
        this.owner = owner;
        this.contract = contract;
        this.text = text;
    }

    public void run() {
        FundamentalsModel.showData(owner.owner, contract, null, text);
    }
}
