/*
 * Base class for mouse handling on one pane. Every mouse method defaults to doing nothing, so
 * subclasses override only the events they use; handlePress is the only abstract method.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.SeriesPlot;

import trader.common.tag.MenuTag;

/** Handles the mouse on one pane; cb is the pane's data area. */
public abstract class ChartMouseHandler {
	private final ChartPlot plot;

	public ChartMouseHandler(ChartPlot plot) {
		this.plot = plot;
	}

	public ChartPlot getPlot() { return plot; }
	public void mousePressed(MouseEvent e, Rectangle2D cb) {}
	public void mouseReleased(MouseEvent e, Rectangle2D cb) {}
	public void mouseMoved(MouseEvent e, Rectangle2D cb) {}
	public void mouseDragged(MouseEvent e, Rectangle2D cb) {}
	public void mouseClicked(MouseEvent e, Rectangle2D cb) {}
	public abstract void handlePress(MouseEvent e, Rectangle2D cb, SeriesPlot plot);
	public void dispose() {}
	/**
	 * By default the handler shows the ordinary cursor.
	 */
	public Cursor getCursor() { return Cursor.getDefaultCursor(); }
	/**
	 * By default isHandled and hasPendingChange report false, so no handler counts as busy unless
	 * it says so.
	 */
	public boolean isHandled() { return false; }
	public boolean hasPendingChange() { return false; }
	/**
	 * False leaves the wheel event unconsumed.
	 */
	public boolean consumeWheel(MouseEvent e, Rectangle2D cb) { return false; }
	/**
	 * Null means the handler offers no help tag.
	 */
	public MenuTag getHelpTag() { return null; }
}
