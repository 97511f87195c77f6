package com.ib.chart.timesales.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Refreshes the window once it shows, with the tip; closing closes it. */
class ConfigWindowListener extends WindowAdapter {
	private final TimeSalesWindow window;

	ConfigWindowListener(TimeSalesWindow window) {
		this.window = window;
	}

	public void windowOpened(WindowEvent e) {
		window.refreshWindow();
		TimeSalesWindow.showTip(window);
	}

	public void windowClosing(WindowEvent e) {
		window.onClose();
	}
}
