package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/** Shows the tooltip at the event's point, then puts back the tooltip delay. */
class TooltipShowTask implements Runnable {
	final ChartInteractionHandler handler;
	final MouseEvent event;
	final int delay;

	TooltipShowTask(ChartInteractionHandler handler, MouseEvent event, int delay) {
		this.handler = handler;
		this.event = event;
		this.delay = delay;
	}

	public void run() {
		ToolTipManager.sharedInstance().mouseMoved(event);
		ToolTipManager.sharedInstance().setInitialDelay(delay);
	}
}
