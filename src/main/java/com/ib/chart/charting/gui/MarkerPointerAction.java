/*
 * Hands the mouse event and plot area saved when the menu opened to the interaction handler's
 * marker press. The marker is then handled as if pressed at that spot.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import jsetting.chart.TwsChartMarker;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Selects the marker for the next drag. */
@SuppressWarnings("serial")
class MarkerPointerAction extends MenuAction {
	final ChartContextMenu menu;
	final ChartInteractionHandler handler;
	/**
	 * Captured at menu time. perform runs later, after the entry is chosen, and still refers to
	 * this original press.
	 */
	final MouseEvent event;
	final Rectangle2D area;
	final TwsChartMarker marker;

	MarkerPointerAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final ChartInteractionHandler handler, final MouseEvent event, final Rectangle2D area, final TwsChartMarker marker) {
		super(text, icon);
		this.menu = menu;
		this.handler = handler;
		this.event = event;
		this.area = area;
		this.marker = marker;
	}

	@Override
	public void perform(ActionEvent e) {
		handler.handleMarkerPress(event, area, marker);
	}
}
