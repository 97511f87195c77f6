/*
 * Drives a live chart window through Swing's event thread to check four things: hit-testing under
 * the pointer, hiding series across bar-size changes, dragging and locking an axis marker, and the
 * click that toggles the tooltip. Each test opens its window with view, which waits for the price
 * area before returning the canvas. It builds synthetic mouse events with event and finds the
 * middle bar of a series with seriesAt. State changes and the asserts on them run inside the same
 * invokeAndWait task, so the asserts see the results of that event-thread work. Each test disposes
 * its window at the end.
 */
package com.ib.chart.charting.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.SwingUtilities;

import org.jfree.data.xy.OHLCDataset;
import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jhmds.data.series.DataSeries;
import solleza.data.BarSeriesCollection;
import jsetting.chart.TwsAxisMarker;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.Chart;
import com.ib.chart.charting.ChartArea;
import com.ib.chart.charting.ChartView;

class ChartInteractionTest {
	static ChartView view(int conid) throws Exception {
		ChartWindow[] w = new ChartWindow[1];
		// The window is opened on the event thread for the contract the registry holds under
		// conid, and it is passed out through a one-element array because a lambda cannot assign a
		// local variable.
		SwingUtilities.invokeAndWait(() -> w[0] = ChartWindow.open(AppContext.getInstance().getContractRegistry().getContract(conid)));
		// Polls at most 50 times, 100 ms apart, so the wait ends after about 5 s even if the price
		// area never appears; the canvas is then returned anyway.
		for (int i = 0; i < 50 && w[0].getController().getChartCanvas().getChartArea().getPriceArea() == null; i++) {
			Thread.sleep(100);
		}
		// An empty task returns only after every event queued before it has run, so work queued
		// while the data arrived is finished before the canvas is used.
		SwingUtilities.invokeAndWait(() -> {});
		return w[0].getController().getChartCanvas();
	}

	static MouseEvent event(ChartArea a, int id, int x, int y, int button) {
		// Timestamp 0 and click count 1; button 3 gets the BUTTON3_DOWN_MASK modifier and is
		// flagged as a popup trigger, while any other button has no modifiers and no popup flag.
		// For example, button 1 gives modifiers 0 and popupTrigger false.
		return new MouseEvent(a, id, 0, button == 3 ? InputEvent.BUTTON3_DOWN_MASK : 0, x, y, 1, button == 3, button);
	}

	/** The series the pointer finds at the middle bar of series s. */
	static DataSeries seriesAt(ChartView v, int s) {
		OHLCDataset b = v.getBars();
		Rectangle2D cb = v.getChartArea().getPriceArea();
		// The middle item is the integer half of the count, e.g. 9 bars give index 4. x is the
		// plot position of that bar's time and y the position halfway between its high and low, so
		// the point lies inside the bar.
		int n = b.getItemCount(s) / 2;
		int x = (int) v.getChart().getPlot().toX(b.getXValue(s, n), cb), y = (int) v.getChart().getPlot().toY((b.getHighValue(s, n) + b.getLowValue(s, n)) / 2, cb);
		// findSeries gets the coordinates, the price area as bounds, and the hit result hitAt
		// gives for the same point.
		return v.getChart().findSeries(x, y, cb, v.getChart().hitAt(x, y));
	}

	@Test
	void hoverAndHideAfterBarSizeChanges() throws Exception {
		ChartView v = view(1003);
		// The bar size is changed in an earlier task, so the active graph's key read below is the
		// key after the change; the series under the pointer is expected to carry that key.
		SwingUtilities.invokeAndWait(() -> v.getConfig().setBarSize("5 mins"));
		SwingUtilities.invokeAndWait(() -> {
			String key = v.getChartSettings().getActiveGraph().getKey();
			DataSeries s = seriesAt(v, 0);
			assertEquals(key, s.getKey(), "the pointer finds the graph under its new key");
			// toggleSeries with only the series given hides it. A second bar-size change follows,
			// and series 0 must stay hidden with the new key among the selected keys.
			v.getChart().toggleSeries(null, s, null);
			v.getConfig().setBarSize("30 mins");
			key = v.getChartSettings().getActiveGraph().getKey();
			assertTrue(((BarSeriesCollection) v.getBars()).getSeries(0).isHidden() && v.getChartSettings().getSelectedKeys().contains(key), "hidden after the next change too");
			// Shows the series again under its current key, so the hidden state is not left
			// behind.
			v.setSeriesHidden(key, false);
		});
		SwingUtilities.getWindowAncestor(v).dispose();
	}

	@Test
	void hidesOneComboLeg() throws Exception {
		ChartView v = view(5001);
		// Waits up to about 5 s, in 100 ms steps, until the combo contract has three series, one
		// per leg.
		for (int i = 0; i < 50 && v.getBars().getSeriesCount() < 3; i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> {
			DataSeries acme = seriesAt(v, 1);
			// Toggling series 1 is expected to hide only that leg in the renderer, leaving series
			// 0 and 2 visible; a second toggle shows it again.
			v.getChart().toggleSeries(null, acme, null);
			assertEquals(List.of(true, false, true), IntStream.range(0, 3).mapToObj(v.getChart().getPlot().getRenderer()::isSeriesVisible).toList(), "the ACME leg only");
			v.getChart().toggleSeries(null, acme, null);
			assertTrue(v.getChart().getPlot().getRenderer().isSeriesVisible(1));
			// One bar-size change is expected to reach every graph in the settings, checked
			// through each graph's bar size code.
			v.getConfig().setBarSize("5 mins");
			assertEquals(List.of("5 mins", "5 mins", "5 mins"), v.getChartSettings().getGraphs().values().stream().map(g -> g.getBarSize().getCode()).toList(), "every leg takes the new bar size");
		});
		SwingUtilities.getWindowAncestor(v).dispose();
	}

	@Test
	void toolsNearPressAndTooltip() throws Exception {
		ChartView v = view(1001);
		ChartArea a = v.getChartArea();
		ChartInteractionHandler h = v.getHandler();
		Chart chart = v.getChart();
		Rectangle2D cb = a.getPriceArea();
		// The centre of the price area is the reference point for the marker and for every press
		// below.
		int x = (int) cb.getCenterX(), y = (int) cb.getCenterY();
		// The marker's value is the price that the centre row maps to, so a press on that row, 5
		// px to the right, lands on the line.
		TwsAxisMarker line = new TwsAxisMarker(true, chart.getPlot().fromY(y, cb), null);
		SwingUtilities.invokeAndWait(() -> {
			v.add(line);
			h.mousePressed(event(a, MouseEvent.MOUSE_PRESSED, x + 5, y, 1), cb);
			assertEquals(Cursor.MOVE_CURSOR, h.getCursor().getType(), "a press on a line drags it");
			h.mouseDragged(event(a, MouseEvent.MOUSE_DRAGGED, x + 5, y + 20, 1), cb);
			// After a 20 px drag down, the value must equal the price at y + 20 within 1e-9, which
			// means the line follows the pointer exactly.
			assertEquals(chart.getPlot().fromY(y + 20, cb), line.getValue(), 1e-9);
			h.mouseReleased(event(a, MouseEvent.MOUSE_RELEASED, x + 5, y + 20, 1), cb);
			assertEquals(Cursor.DEFAULT_CURSOR, h.getCursor().getType(), "the release gives the chart back");
			// Once locked, a press on the line's new row and a further 20 px drag must leave the
			// value at the y + 20 price.
			line.setLocked(true);
			h.mousePressed(event(a, MouseEvent.MOUSE_PRESSED, x, y + 20, 1), cb);
			h.mouseDragged(event(a, MouseEvent.MOUSE_DRAGGED, x, y + 40, 1), cb);
			assertEquals(chart.getPlot().fromY(y + 20, cb), line.getValue(), 1e-9, "a locked line stays");
			h.mouseReleased(event(a, MouseEvent.MOUSE_RELEASED, x, y + 40, 1), cb);
			v.undo();

		});
		OHLCDataset b = v.getBars();
		int n = b.getItemCount(0) / 2;
		// The same middle-bar point as seriesAt computes, here for series 0.
		int bx = (int) chart.getPlot().toX(b.getXValue(0, n), cb), by = (int) chart.getPlot().toY((b.getHighValue(0, n) + b.getLowValue(0, n)) / 2, cb);
		SwingUtilities.invokeAndWait(() -> h.mouseMoved(event(a, MouseEvent.MOUSE_MOVED, bx, by, 0), cb));
		// Sleeps outside the event thread so the tooltip delay can pass, then flushes the queue
		// before checking.
		Thread.sleep(800);
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(chart.isTooltipEnabled(), "hovering a bar shows the tooltip after its delay");
		SwingUtilities.invokeAndWait(() -> {
			h.mousePressed(event(a, MouseEvent.MOUSE_PRESSED, bx, by, 1), cb);
			// A release 2 px to the side of the press is expected to count as a drag and leave the
			// tooltip state alone. One pixel in each direction still counts as a click and turns
			// it off, and a release on the press point turns it back on.
			h.mouseReleased(event(a, MouseEvent.MOUSE_RELEASED, bx + 2, by, 1), cb);
			assertTrue(chart.isTooltipEnabled(), "2 px away is no click");
			h.mousePressed(event(a, MouseEvent.MOUSE_PRESSED, bx, by, 1), cb);
			h.mouseReleased(event(a, MouseEvent.MOUSE_RELEASED, bx + 1, by + 1, 1), cb);
			assertFalse(chart.isTooltipEnabled(), "a click toggles the tooltip off");
			h.mousePressed(event(a, MouseEvent.MOUSE_PRESSED, bx, by, 1), cb);
			h.mouseReleased(event(a, MouseEvent.MOUSE_RELEASED, bx, by, 1), cb);
			assertTrue(chart.isTooltipEnabled(), "and on");
		});
		SwingUtilities.getWindowAncestor(v).dispose();
	}
}
