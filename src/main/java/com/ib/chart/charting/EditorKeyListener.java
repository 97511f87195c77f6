package com.ib.chart.charting;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Down opens the popup; Escape puts the stored values back in the field. */
class EditorKeyListener extends KeyAdapter {
	final TimePeriodEditor editor;

	EditorKeyListener(TimePeriodEditor editor) {
		this.editor = editor;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			TimePeriodEditor.showPopupOf(editor, true);
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			editor.refreshText();
		}
	}
}
