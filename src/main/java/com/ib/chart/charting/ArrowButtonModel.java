package com.ib.chart.charting;

import javax.swing.DefaultButtonModel;

/** The arrow button shows pressed while the popup is open. */
@SuppressWarnings("serial")
class ArrowButtonModel extends DefaultButtonModel {
	final TimePeriodEditor editor;

	ArrowButtonModel(TimePeriodEditor editor) {
		this.editor = editor;
	}

	@Override
	public boolean isPressed() {
		return super.isPressed() || TimePeriodEditor.popupVisibleOf(editor);
	}
}
