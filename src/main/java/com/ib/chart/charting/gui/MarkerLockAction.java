/*
 * Flips the marker's locked flag and redraws the given plot. MarkerInteraction reads the same flag
 * to refuse drags and to choose the cursor.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;

import jsetting.chart.TwsChartMarker;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Locks the marker in place, or unlocks it. */
@SuppressWarnings("serial")
class MarkerLockAction extends MenuAction {
	final ChartContextMenu menu;
	final ChartPlot plot;
	final TwsChartMarker marker;

	MarkerLockAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final ChartPlot plot, final TwsChartMarker marker) {
		super(text, icon);
		this.menu = menu;
		this.plot = plot;
		this.marker = marker;
	}

	@Override
	public void perform(ActionEvent e) {
		// The flag is read and then negated, so each use reverses the previous one.
		marker.setLocked(!marker.isLocked());
		plot.redraw();
	}
}
