/*
 * Closes the time-period editor's popup once the parent window's bounds really change, then stores
 * the new bounds so the next event compares against them; a resize is handled exactly like a move.
 */
package com.ib.chart.charting;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** The popup closes when the parent window moves or changes size. */
class EditorComponentListener extends ComponentAdapter {
	final TimePeriodEditor editor;

	EditorComponentListener(TimePeriodEditor editor) {
		this.editor = editor;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		if (TimePeriodEditor.boundsChangedOf(editor)) {
			TimePeriodEditor.showPopupOf(editor, false);
			TimePeriodEditor.captureBoundsOf(editor);
		}
	}

	@Override
	public void componentResized(ComponentEvent e) {
		componentMoved(e);
	}
}
