/*
 * Starts customizing when the Customize link is activated; hovering over the link does nothing.
 */
package com.ib.chart.charting.gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** The Customize link starts customizing: Save and Cancel appear. */
class CustomizeLinkListener implements HyperlinkListener {
	final CustomizePopupWindow window;

	CustomizeLinkListener(CustomizePopupWindow window) {
		this.window = window;
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		// The window is relaid out only when setCustomizing reports true.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && CustomizePopupWindow.setCustomizing(window, true)) {
			CustomizePopupWindow.updateAndPack(window);
		}
	}
}
