/*
 * A context-menu action that removes the text markers from the plot's marker list and then redraws
 * the pane.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;

import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Takes all texts off the pane. */
@SuppressWarnings("serial")
class TextPlotAction extends MenuAction {
	final ChartContextMenu menu;
	final ChartPlot plot;

	TextPlotAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final ChartPlot plot) {
		super(text, icon);
		this.menu = menu;
		this.plot = plot;
	}

	@Override
	public void perform(ActionEvent e) {
		// getMarkers returns the plot's own list, so removing from it changes the plot directly.
		plot.getMarkers().removeIf(m -> m.isTextAnnotation());
		// Without redraw, the removed texts stay on screen.
		plot.redraw();
	}
}
