/*
 * Arrow-button handler that flips the editor's popup: it hides it when visible, and otherwise
 * creates it if needed and shows it.
 */
package com.ib.chart.charting;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TogglePopupListener implements ActionListener
{
	final TimePeriodEditor panel;

	TogglePopupListener(TimePeriodEditor timePeriodEditor)
	{
		panel = timePeriodEditor;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		final boolean show = !TimePeriodEditor.popupVisibleOf(panel);
		TimePeriodEditor.showPopupOf(panel, show);
	}
}
