package jhmds.settings;

import java.util.Observable;
import java.util.Observer;

/** Tells its observers of each applied change. */
public class ChangeSupport extends Observable {
	public void removeObserver(Observer o) {
		deleteObserver(o);
	}

	public void notifyObservers() {
		setChanged();
		super.notifyObservers();
	}
}
