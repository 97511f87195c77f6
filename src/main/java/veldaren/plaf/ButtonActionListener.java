package veldaren.plaf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to performAction, ignoring the event's contents.
 */
class ButtonActionListener implements ActionListener {
	
	ButtonActionListener(ButtonPanel slider) {
		this.slider = slider;
	}
	
	public void actionPerformed(ActionEvent e) {
		slider.performAction();
	}
	
	final ButtonPanel slider;
}
