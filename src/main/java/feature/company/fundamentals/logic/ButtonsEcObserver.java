/*
 * Relays each model event to MdButtonsPanel's static handler, together with the owning panel.
 */
package feature.company.fundamentals.logic;

class ButtonsEcObserver implements EventObserver {
    final MdButtonsPanel owner;

    ButtonsEcObserver(MdButtonsPanel owner) {
        this.owner = owner;
    }

    public void onEvent(ModelEvent event) {
        MdButtonsPanel.onMdEvent(owner, event);
    }
}
