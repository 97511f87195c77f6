package com.ib.chart.charting;

import trader.action.CommandAction;

/** A row of order buttons on a chart, with its commands by name. */
public interface HotButtonPanel {
	HotButtonPanel getActions();

	CommandAction getAction(String name);
}
