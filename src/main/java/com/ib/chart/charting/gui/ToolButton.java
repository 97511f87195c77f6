package com.ib.chart.charting.gui;

import java.awt.Insets;

import javax.swing.JButton;

/** A small flat button of the popup. */
@SuppressWarnings("serial")
class ToolButton extends JButton {
	ToolButton(String text) {
		super(text);
		setMargin(new Insets(1, 6, 1, 6));
		setFocusPainted(false);
	}
}
