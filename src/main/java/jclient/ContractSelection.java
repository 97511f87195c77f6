/*
 * Holds one contract reference set from outside; setting it notifies the listeners on the caller's
 * thread before the setter returns.
 */
package jclient;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/** The contract selected in the current page; listeners hear of each change. */
public class ContractSelection {
	private final EventListenerList listeners = new EventListenerList();
	private ContractDetails currentContract;

	public ContractDetails getCurrentContract() {
		return currentContract;
	}

	public void setCurrentContract(ContractDetails cd) {
		currentContract = cd;
		// Every set notifies, even when the contract is unchanged or null, and each listener gets
		// its own event naming this selection.
		for (ChangeListener l : listeners.getListeners(ChangeListener.class)) l.stateChanged(new ChangeEvent(this));
	}

	public void addChangeListener(ChangeListener l) {
		listeners.add(ChangeListener.class, l);
	}
}
