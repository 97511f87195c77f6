/*
 * Shows the editor's customize popup later, on the event thread.
 */
package com.ib.chart.charting;

import com.ib.chart.charting.gui.CustomizePopupWindow;

class ShowPopupTask implements Runnable
{
	final TimePeriodEditor panel;

	ShowPopupTask(TimePeriodEditor timePeriodEditor)
	{
		panel = timePeriodEditor;
	}

	@Override
	public void run()
	{
		// Read at run time because the popup may have been cleared after this task was scheduled.
		final CustomizePopupWindow popup = TimePeriodEditor.popupOf(panel);
		if (popup != null)
			popup.setVisible(true);
	}
}
