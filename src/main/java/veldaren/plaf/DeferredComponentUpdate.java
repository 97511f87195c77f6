/*
 * A Runnable that, when run, passes its stored updater and component to ComponentUpdater.update,
 * so the update can be queued and executed later.
 */
package veldaren.plaf;

import java.awt.Component;

class DeferredComponentUpdate implements Runnable {

	DeferredComponentUpdate(ComponentUpdater updater, Component component) {
		this.updater = updater;
		this.component = component;
	}
	
	public void run() {
		ComponentUpdater.update(updater, component);
	}
	
	final Component component;
	final ComponentUpdater updater;

}
