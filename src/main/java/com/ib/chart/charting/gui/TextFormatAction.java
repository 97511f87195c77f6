/*
 * Toggles bold on the text annotation's font and redraws the menu's plot.
 */
package com.ib.chart.charting.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;

import jsetting.chart.TwsTextAnnotation;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Switches the text between plain and bold. */
@SuppressWarnings("serial")
class TextFormatAction extends MenuAction {
	final ChartContextMenu menu;
	final TwsTextAnnotation info;

	TextFormatAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final TwsTextAnnotation info) {
		super(text, icon);
		this.menu = menu;
		this.info = info;
	}

	@Override
	public void perform(ActionEvent e) {
		// XOR flips only the bold bit: PLAIN 0 becomes BOLD 1, and BOLD|ITALIC 3 becomes ITALIC 2.
		// deriveFont keeps the family and size.
		info.setFont(info.getFont().deriveFont(info.getFont().getStyle() ^ Font.BOLD));
		ChartContextMenu.getPlot(menu).redraw();
	}
}
