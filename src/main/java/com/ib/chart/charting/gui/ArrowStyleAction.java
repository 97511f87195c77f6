/*
 * Menu action that flips the arrow at one end of an annotation: a line arrow becomes filled, and
 * any other type becomes a line.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;

import jsetting.chart.ChartArrow;
import jsetting.chart.TwsChartAnnotation;
import jsetting.chart.TwsChartAnnotation.ArrowEnd;
import jsetting.chart.TwsChartAnnotation.ArrowType;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Switches the arrow between a line and a filled head. */
@SuppressWarnings("serial")
class ArrowStyleAction extends MenuAction {
	final ChartContextMenu menu;
	final ChartPlot plot;
	final TwsChartAnnotation annotation;
	final ArrowEnd end;

	/**
	 * The menu, plot, annotation and end are kept so perform knows which arrow of which annotation
	 * to change.
	 */
	ArrowStyleAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final ChartPlot plot, final TwsChartAnnotation annotation, final ArrowEnd end) {
		super(text, icon);
		this.menu = menu;
		this.plot = plot;
		this.annotation = annotation;
		this.end = end;
	}

	@Override
	public void perform(ActionEvent e) {
		// Only LINE turns into FILLED; any other type, FILLED included, turns into LINE.
		ArrowType t = annotation.getArrow(end).getType() == ArrowType.LINE ? ArrowType.FILLED : ArrowType.LINE;
		// A new ChartArrow goes through the plot rather than changing the annotation directly.
		plot.setArrow(annotation, end, new ChartArrow(t));
	}
}
