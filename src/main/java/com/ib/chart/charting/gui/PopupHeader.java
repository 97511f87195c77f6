/*
 * Bold, left-aligned label used as a customizer's title.
 */
package com.ib.chart.charting.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;

/** The title above a customizer's editor. */
@SuppressWarnings("serial")
class PopupHeader extends JLabel {
	PopupHeader(String text) {
		super(text);
		setFont(getFont().deriveFont(Font.BOLD));
		setAlignmentX(Component.LEFT_ALIGNMENT);
	}

	void applyBackground(Color c) {
		setBackground(c);
		// Opaque only when a color is given, so a null background leaves the label transparent.
		setOpaque(c != null);
	}
}
