package feature.company.fundamentals.logic;

import jclient.ContractDetails;

/** A new contract: the strip shows its name, card and tint; the summary button needs fundamentals. */
class SummaryEcObserver implements EventObserver {
    final FundamentalsSummaryPanel owner;

    SummaryEcObserver(FundamentalsSummaryPanel owner) {
        this.owner = owner;
    }

    public void onEvent(ModelEvent event) {
        if (event.getType() != ModelEvent.CONTRACT) return;
        owner.onEcChanged();
        FundamentalsSummaryPanel.updateCard(owner);
        FundamentalsSummaryPanel.updateBackground(owner);
        ContractDetails cd = FundamentalsSummaryPanel.getContext(owner).getModel().getContract();
        FundamentalsSummaryPanel.getSummaryButton(owner).setEnabled(!ContractDetails.isEmpty(cd) && cd.hasFundamentals());
    }
}
