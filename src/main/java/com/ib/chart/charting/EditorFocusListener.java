package com.ib.chart.charting;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Text typed but not entered is dropped when the field loses focus, unless the popup is open. */
class EditorFocusListener extends FocusAdapter {
	final TimePeriodEditor editor;

	EditorFocusListener(TimePeriodEditor editor) {
		this.editor = editor;
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (!e.isTemporary() && !TimePeriodEditor.popupVisibleOf(editor)) {
			editor.refreshText();
		}
	}
}
