/*
 * Text-field action handler that applies the typed period or bar size; invalid input resets the
 * text and opens the popup.
 */
package com.ib.chart.charting;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdatePopupListener implements ActionListener
{
	final TimePeriodEditor panel;

	UpdatePopupListener(TimePeriodEditor timePeriodEditor)
	{
		panel = timePeriodEditor;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		TimePeriodEditor.applyInputOf(panel);
	}
}
