/*
 * Disabled menu entry whose name is the given label, showing the study name without acting.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import jsetting.chart.GraphKey;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Names the study the indicator reads. */
@SuppressWarnings("serial")
class StudyLabelAction extends MenuAction {
	final ChartContextMenu menu;
	final GraphKey key;
	final String label;

	StudyLabelAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final GraphKey key, final String label) {
		super(text, icon);
		this.menu = menu;
		this.key = key;
		this.label = label;
		// The label replaces whatever name the text tag set in the super call.
		putValue(NAME, label);
		setEnabled(false);
	}
}
