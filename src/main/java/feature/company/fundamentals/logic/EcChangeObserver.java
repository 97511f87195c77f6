package feature.company.fundamentals.logic;

/** A new contract of the model: the selector shows it and its categories. */
class EcChangeObserver implements EventObserver {
    final CompanySelectorPanel owner;

    EcChangeObserver(CompanySelectorPanel owner) {
        this.owner = owner;
    }

    public void onEvent(ModelEvent event) {
        if (event.getType() == ModelEvent.CONTRACT) {
            owner.onEcChanged();
            CompanySelectorPanel.getContractBox(owner).selectQuote(CompanySelectorPanel.getContext(owner).getModel().getContract());
        }
    }
}
