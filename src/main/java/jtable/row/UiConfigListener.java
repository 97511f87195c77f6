/*
 * Passes every change event on to the owning table's onUiConfigChanged, ignoring the event itself.
 */
package jtable.row;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class UiConfigListener implements ChangeListener {
	private final BaseRowTable owner;

	UiConfigListener(BaseRowTable owner) {
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		owner.onUiConfigChanged();
	}
}
