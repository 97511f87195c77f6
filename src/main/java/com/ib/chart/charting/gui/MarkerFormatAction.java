/*
 * Opens a color chooser titled with the action's name and starting at the marker's color. A chosen
 * color is stored on the marker, and the plot passed to the constructor is redrawn.
 */
package com.ib.chart.charting.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JColorChooser;
import javax.swing.JFrame;

import com.ib.chart.charting.plot.ChartPlot;

import jhmds.settings.ChartColorMgr;
import jsetting.chart.TwsChartMarker;
import trader.action.MenuAction;
import trader.common.MenuCallback;
import trader.common.tag.MenuTag;

/** Picks the marker's color. */
@SuppressWarnings("serial")
class MarkerFormatAction extends MenuAction {
	final ChartContextMenu menu;
	final JFrame frame;
	final ChartPlot plot;
	final ChartColorMgr colors;
	final TwsChartMarker marker;

	MarkerFormatAction(final ChartContextMenu menu, final MenuTag text, final MenuCallback icon, final JFrame frame, final ChartPlot plot, final ChartColorMgr colors, final TwsChartMarker marker) {
		super(text, icon);
		this.menu = menu;
		this.frame = frame;
		this.plot = plot;
		this.colors = colors;
		this.marker = marker;
	}

	@Override
	public void perform(ActionEvent e) {
		// JColorChooser.showDialog returns null when the user cancels, which leaves the marker and
		// plot untouched.
		Color c = JColorChooser.showDialog(frame, getValue(NAME).toString(), marker.getColor());
		if (c != null) {
			marker.setColor(c);
			// Redraws the plot given at construction, not the context menu's plot.
			plot.redraw();
		}
	}
}
