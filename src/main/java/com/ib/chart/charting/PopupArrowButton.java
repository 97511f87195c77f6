/*
 * An arrow button drawn with the given direction and four colours, holding a reference to the
 * time-period editor it belongs to.
 */
package com.ib.chart.charting;

import java.awt.Color;

import javax.swing.plaf.basic.BasicArrowButton;

/** The editor's arrow button. */
@SuppressWarnings("serial")
class PopupArrowButton extends BasicArrowButton {
	final TimePeriodEditor editor;

	PopupArrowButton(TimePeriodEditor editor, int direction, Color background, Color shadow, Color darkShadow, Color highlight) {
		super(direction, background, shadow, darkShadow, highlight);
		this.editor = editor;
	}
}
