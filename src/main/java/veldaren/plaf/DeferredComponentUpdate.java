package veldaren.plaf;

import java.awt.Component;

/**
 * Captures the updater and component and passes them to ComponentUpdater.update when run.
 */
class DeferredComponentUpdate implements Runnable {

	DeferredComponentUpdate(ComponentUpdater slider, Component component) {
		this.slider = slider;
		this.component = component;
	}
	
	public void run() {
		ComponentUpdater.update(slider, component);
	}
	
	final Component component;
	final ComponentUpdater slider;

}
