/*
 * Button listener that saves the popup window's customization through the window's static save
 * method.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {
	final CustomizePopupWindow window;

	SaveButtonListener(CustomizePopupWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		CustomizePopupWindow.saveCustomize(window);
	}
}
