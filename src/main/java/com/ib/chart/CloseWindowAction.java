/*
 * Menu action that hides the chart window's frame with setVisible(false), which leaves the frame
 * undisposed so it can be shown again.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.MenuAction;
import trader.common.ActionKey;

class CloseWindowAction extends MenuAction {

	final ChartWindow window;

	CloseWindowAction( ChartWindow window, String item, final ActionKey callback) {
		super( item, callback);
		this.window = window;
	}

	public void actionPerformed( ActionEvent e) {
		
		ChartWindow.getFrame( window).setVisible( false);
	}
}
