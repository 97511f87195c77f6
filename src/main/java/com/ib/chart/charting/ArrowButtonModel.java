package com.ib.chart.charting;

import javax.swing.DefaultButtonModel;

/** The arrow button shows highlighted while the popup is open. */
@SuppressWarnings("serial")
class ArrowButtonModel extends DefaultButtonModel {
	final TimePeriodEditor editor;

	ArrowButtonModel(TimePeriodEditor editor) {
		this.editor = editor;
	}

	@Override
	public boolean isRollover() {
		return super.isRollover() || TimePeriodEditor.popupVisibleOf(editor);
	}
}
