package feature.company.fundamentals.logic;

import jclient.ContractDetails;

/** Once laid out, the buttons keep their natural size while shown for the contract. */
class ButtonsResizeTask implements Runnable {
    final MdButtonsPanel owner;
    final ContractDetails contract;

    ButtonsResizeTask(MdButtonsPanel owner, ContractDetails contract) {
        this.owner = owner;
        this.contract = contract;
    }

    public void run() {
        if (!MdButtonsPanel.getContext(owner).getModel().isCurrent(contract)) return;
        owner.getComponent(0).setPreferredSize(owner.getComponent(0).getPreferredSize());
        owner.revalidate();
    }
}
