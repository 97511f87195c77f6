package feature.company.fundamentals.logic;

import jclient.ContractDetails;
import veldaren.contract.SelectActionListener;

/** Shows the contract picked in the contract box; a cleared box keeps the contract shown. */
class ContractSelect extends SelectActionListener {
    private final ContractBox box;

    ContractSelect(ContractBox box) {
        super(box);
        this.box = box;
    }

    protected void onSelect(ContractDetails cd) {
        box.context.showContract(cd, false);
    }

    protected void onClear() {
    }
}
