/*
 * When run, passes the server's message to the model in place of ratios, which clears any earlier
 * ratios for a contract still shown.
 */
package feature.company.fundamentals.logic;

import jclient.ContractDetails;

class MessageRefreshTask implements Runnable {
    final RatiosListener owner;
    final ContractDetails contract;
    final String text;

    MessageRefreshTask(RatiosListener owner, ContractDetails contract, String text) {
        this.owner = owner;
        this.contract = contract;
        this.text = text;
    }

    public void run() {
        FundamentalsModel.showData(owner.owner, contract, null, text);
    }
}
