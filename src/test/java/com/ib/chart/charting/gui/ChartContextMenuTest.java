/*
 * Tests which items the chart's context menu builds for each kind of hit: a horizontal marker, a
 * high-low item, and a data series shown or hidden. Menus are built on the event thread from a
 * right-button press made by ChartInteractionTest helpers. Each case passes one hit object and
 * nulls elsewhere in the long constructor.
 */
package com.ib.chart.charting.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.search.recorder.RecordableMenu;
import jhmds.data.series.DataSeries;
import jhmds.data.series.SeriesInfo;
import jhmds.settings.AdjustableChartColor;
import jsetting.chart.TwsAxisMarker;
import solleza.data.HighLowDataItem;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.ChartView;

class ChartContextMenuTest {
	/**
	 * Buttons map to their text and everything else to "-", so separators and non-button parts
	 * appear as "-" in expected lists.
	 */
	private static List<String> texts(ChartContextMenu m) {
		return Arrays.stream(m.getComponents()).map(c -> c instanceof AbstractButton b ? b.getText() : "-").toList();
	}

	@Test
	void sections() throws Exception {
		ChartView v = ChartInteractionTest.view(1001);
		Chart chart = v.getChart();
		MouseEvent e = ChartInteractionTest.event(v.getChartArea(), MouseEvent.MOUSE_PRESSED, 10, 10, 3);
		TwsAxisMarker line = new TwsAxisMarker(true, 48, null);
		SwingUtilities.invokeAndWait(() -> {
			ChartContextMenu m = new ChartContextMenu(chart, v.getHandler(), e, null, null, line, null, null, null, null, null, false, false, null, false, false);
			assertEquals(List.of("Marker lock", "Horizontal marker", " ", "Color", "Marker format", "Pointer action", "Marker pointer action", "-", "Marker link"), texts(m));
			// Linking and locking the marker changes the first two items and the link entries
			// after the separator.
			line.setLinked(true);
			line.setLocked(true);
			m = new ChartContextMenu(chart, v.getHandler(), e, null, null, line, null, null, null, null, null, false, false, null, false, false);
			assertEquals(List.of("Marker unlock", "Locked marker"), texts(m).subList(0, 2));
			assertEquals(List.of("-", "Marker unlink", "Marker edit link"), texts(m).subList(7, 10));

			HighLowDataItem item = new HighLowDataItem(true, 0, 5);
			m = new ChartContextMenu(chart, v.getHandler(), e, null, null, null, null, item, null, null, null, false, false, null, false, false);
			assertEquals(List.of("High low disable", "High low remove", "High low edit", "High low next", "High low select"), texts(m));
			// After release, a menu built for the disabled item must offer only enable.
			m.release();
			item.setDisabled(true);
			m = new ChartContextMenu(chart, v.getHandler(), e, null, null, null, null, item, null, null, null, false, false, null, false, false);
			assertEquals(List.of("High low enable"), texts(m));

			// The series is keyed by the active graph: hiding it must add the key to the selected
			// keys and hide renderer series 0.
			String key = chart.getMenuSettings().getActiveGraph().getKey();
			DataSeries series = new DataSeries(new SeriesInfo(key, "ACME", true, new AdjustableChartColor(Color.RED, "ACME")));
			m = new ChartContextMenu(chart, v.getHandler(), e, null, chart.hitAt(10, 10), null, null, null, null, series, null, false, false, null, false, false);
			assertEquals(List.of("Hide ACME"), texts(m));
			((AbstractButton) m.getComponent(0)).doClick();
			assertTrue(chart.getMenuSettings().getSelectedKeys().contains(key), "hiding works");
			assertFalse(v.getChart().getPlot().getRenderer().isSeriesVisible(0));
			DataSeries hidden = new DataSeries(new SeriesInfo(key, "ACME", false, null));
			// Passing the series' own info adds a separator before the show item, so the show
			// button sits at index 1.
			m = new ChartContextMenu(chart, v.getHandler(), e, null, chart.hitAt(10, 10), null, null, null, hidden.getSeriesInfo(), hidden, null, false, false, null, false, false);
			assertEquals(List.of("-", "Show ACME"), texts(m), "a series' own info adds a study section that is empty here");
			((AbstractButton) m.getComponent(1)).doClick();
			assertTrue(v.getChart().getPlot().getRenderer().isSeriesVisible(0));
		});
		SwingUtilities.getWindowAncestor(v).dispose();
	}
}
