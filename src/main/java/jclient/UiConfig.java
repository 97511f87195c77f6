/*
 * Keeps change listeners for the UI configuration; fireChanged notifies each one registered at
 * that moment.
 */
package jclient;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/** UI configuration; its listeners hear of every change. */
public class UiConfig {
	private final EventListenerList listeners = new EventListenerList();

	public void addChangeListener(ChangeListener l) {
		listeners.add(ChangeListener.class, l);
	}

	public void removeChangeListener(ChangeListener l) {
		listeners.remove(ChangeListener.class, l);
	}

	public void fireChanged() {
		// Each listener gets its own ChangeEvent, with this config as source.
		for (ChangeListener l : listeners.getListeners(ChangeListener.class)) l.stateChanged(new ChangeEvent(this));
	}
}
