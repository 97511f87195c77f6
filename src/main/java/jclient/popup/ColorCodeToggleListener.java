/*
 * On each action, reads the item's colour-code flag and writes back its negation, so repeated
 * clicks switch it on and off.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Flips the shared colour-coded P&L setting. */
class ColorCodeToggleListener implements ActionListener {
	private final ColorCodePnlMenuItem item;

	ColorCodeToggleListener(ColorCodePnlMenuItem item) {
		this.item = item;
	}

	public void actionPerformed(ActionEvent e) {
		ColorCodePnlMenuItem.writeColorCode(item, !ColorCodePnlMenuItem.readColorCode(item));
	}
}
