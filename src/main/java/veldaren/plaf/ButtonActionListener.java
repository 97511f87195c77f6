/*
 * Forwards each action event to its ButtonPanel by calling performAction; the event itself is not
 * used.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
	
	ButtonActionListener(ButtonPanel panel) {
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent e) {
		panel.performAction();
	}
	
	final ButtonPanel panel;
}
