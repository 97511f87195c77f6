/*
 * Handles the Cancel button: each press ends customizing in its popup window through
 * CustomizePopupWindow.cancelCustomize.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
	final CustomizePopupWindow window;

	CancelButtonListener(CustomizePopupWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		CustomizePopupWindow.cancelCustomize(window);
	}
}
