/*
 * On each action, copies the settings dialog's toggle into the window config: a selected toggle
 * clears the suppressed flag and an unselected one sets it. The config comes from the dialog's
 * host each time, not from the window field.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jhmds.settings.ChartWindowConfig;

class ConfigToggleListener implements ActionListener {
	
	final ChartWindow window;
	final ChartSettingsDialog owner;

	ConfigToggleListener( ChartSettingsDialog owner, ChartWindow window) {
		this.owner = owner;
		this.window = window;
	}

	public void actionPerformed( ActionEvent e) {
		
		ChartWindowConfig windowConfig = owner.host.getConfig();
		windowConfig.setSuppressed( !ChartSettingsDialog.getToggle(owner).isSelected() );
	}
}
