/*
 * Closes the time-period editor's popup through TimePeriodEditor.showPopupOf when the parent
 * window loses activation or starts closing, so the popup never outlives its window's focus.
 */
package com.ib.chart.charting;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** The popup closes with the parent window's deactivation or closing. */
class EditorWindowListener extends WindowAdapter {
	final TimePeriodEditor editor;

	EditorWindowListener(TimePeriodEditor editor) {
		this.editor = editor;
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
		TimePeriodEditor.showPopupOf(editor, false);
	}

	@Override
	public void windowClosing(WindowEvent e) {
		TimePeriodEditor.showPopupOf(editor, false);
	}
}
