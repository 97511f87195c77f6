/*
 * A context-menu action that puts the pane's current centre, in data units, into the text's own
 * coordinates and redraws the plot so the text is shown there.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;

import jsetting.chart.TwsTextAnnotation;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Moves the text to the middle of the pane. */
@SuppressWarnings("serial")
class TextMoveAction extends MenuAction {
	final ChartContextMenu menu;
	final ChartPlot plot;
	final TwsTextAnnotation info;

	TextMoveAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final ChartPlot plot, final TwsTextAnnotation info) {
		super(text, icon);
		this.menu = menu;
		this.plot = plot;
		this.info = info;
	}

	@Override
	public void perform(ActionEvent e) {
		// getCentralValue is the midpoint of the range shown now; for example, a visible range of
		// 100 to 200 gives 150.
		info.x = plot.getDomainAxis().getRange().getCentralValue();
		info.y = plot.getRangeAxis().getRange().getCentralValue();
		// The text annotation is rebuilt from info only in redraw, so without this call the text
		// stays where it was.
		plot.redraw();
	}
}
