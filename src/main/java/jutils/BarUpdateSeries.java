/*
 * Holds observers in its own key-ordered map, apart from Observable's list; adding under an
 * existing key replaces that observer. forward calls each observer in insertion order from a
 * copied list, so observers may add or remove keys during update.
 */
package jutils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/** An observable whose observers are kept by key; updates are passed on to each of them. */
@SuppressWarnings("deprecation")
public class BarUpdateSeries extends Observable {
	private final Map<String, Observer> keyed = new LinkedHashMap<>();

	public synchronized void addObserver(String key, Observer o) {
		keyed.put(key, o);
	}

	public synchronized Observer getObserver(String key) {
		return keyed.get(key);
	}

	public synchronized void removeObserver(String key) {
		keyed.remove(key);
	}

	public synchronized ArrayList<Observer> getObservers() {
		return new ArrayList<>(keyed.values());
	}

	protected synchronized void clearObservers() {
		keyed.clear();
	}

	/**
	 * Not synchronized, so observers run without this object's lock held.
	 */
	protected void forward(Object arg) {
		for (Observer o : getObservers()) {
			o.update(this, arg);
		}
	}
}
