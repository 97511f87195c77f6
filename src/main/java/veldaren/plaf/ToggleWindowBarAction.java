package veldaren.plaf;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import ji18n.Language;

import jsetting.Settings;

import trader.action.BaseAction;

public final class ToggleWindowBarAction extends BaseAction {
	
	public ToggleWindowBarAction() {
		super(Language.get("OS_Window_Bar"));
	}
	
	/**
	 * Flips the stored OS window bar setting each time it is performed and
	 * re-decorates the open windows.
	 */
	public void actionPerformed(ActionEvent e) {
		Settings settings = AppContext.getInstance().getSettings();
		boolean windowBarOn = settings.isOsWindowBar();
		windowBarOn = !windowBarOn;
		settings.setOsWindowBar(windowBarOn);
		feature.group.GroupWindow.decorateAll();
	}
}
