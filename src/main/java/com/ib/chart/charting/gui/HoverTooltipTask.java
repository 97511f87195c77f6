/*
 * Runnable that asks the interaction handler to show the tooltip for the mouse event captured at
 * construction.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;

class HoverTooltipTask implements Runnable {
	final ChartInteractionHandler handler;
	/**
	 * Kept so the tooltip belongs to that earlier event's position, whenever the task runs.
	 */
	final MouseEvent event;

	HoverTooltipTask(ChartInteractionHandler handler, MouseEvent event) {
		this.handler = handler;
		this.event = event;
	}

	public void run() {
		ChartInteractionHandler.showTooltipOf(handler, event);
	}
}
