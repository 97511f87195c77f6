/*
 * Tests the chart view of a newly opened chart window for contract 1001: how its axes pick number
 * formats, and how a trading schedule resets the start and drives the update timer. Each test
 * disposes the view's window at the end.
 */
package com.ib.chart.charting;

import static org.junit.jupiter.api.Assertions.*;

import java.text.DecimalFormat;

import javax.swing.SwingUtilities;

import org.jfree.data.Range;
import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.PriceFormats;
import jsetting.chart.TwsGraphSettings;
import solleza.freechartbridge.ChartSeries;
import solleza.settings.BarSizes;
import solleza.settings.DataSources;
import solleza.settings.TimePeriod;

import com.ib.chart.ChartWindow;
import com.ib.chart.data.TradingSchedule;

class ChartViewTest {
	static ChartView view() throws Exception {
		ChartWindow[] w = new ChartWindow[1];
		SwingUtilities.invokeAndWait(() -> w[0] = ChartWindow.open(AppContext.getInstance().getContractRegistry().getContract(1001)));
		return w[0].getController().getChartCanvas();
	}

	@Test
	void axisFormats() throws Exception {
		ChartView v = view();
		WholeNumberAxis whole = new WholeNumberAxis(v, v.getWindowConfig(), "Volume");
		whole.setNumberFormatOverride(new DecimalFormat("0"));
		// A range from 0.2 to 0.6 must clear the override, while a range from 0 to 2 must leave
		// one in place.
		whole.setRange(new Range(0.2, 0.6));
		assertNull(whole.getNumberFormatOverride());
		whole.setRange(new Range(0, 2));
		assertNotNull(whole.getNumberFormatOverride());
		TwsGraphSettings g = new TwsGraphSettings(null, DataSources.TRADES, BarSizes.DAY);
		SettingsAwareAxis price = new SettingsAwareAxis(v, v.getWindowConfig(), "Price", new ChartSeries("k", null, g, false));
		assertSame(PriceFormats.STANDARD, price.getNumberFormatOverride());
		// The price axis format follows the fullPrecision setting; the second toggle puts the
		// setting back before the window closes.
		v.getChartSettings().toggle("fullPrecision");
		assertSame(PriceFormats.FULL_PRECISION, price.getNumberFormatOverride());
		v.getChartSettings().toggle("fullPrecision");
		SwingUtilities.getWindowAncestor(v).dispose();
	}

	@Test
	void schedule() throws Exception {
		ChartView v = view();
		TradingScheduleListener l = new TradingScheduleListener(v);
		v.getChartSettings().setTimePeriod(TimePeriod.parse("2 D"));
		v.getChartSettings().setStart(new jutils.TimeUtil());
		l.onSchedule(null);
		assertEquals(Long.MAX_VALUE, v.getChartSettings().getRequestedStart(), "back to the whole period");
		l.onSchedule(new TradingSchedule(34200000L, 23400000L));
		assertTrue(v.updateTimer.isRunning());
		// The expected delay is the period's milliseconds divided by the view width, with a floor
		// of 1000. For example, a 2 D period on a view 800 pixels wide gives 172800000 / 800 =
		// 216000.
		assertEquals(Math.max(1000, 172800000L / v.getWidth()), v.updateTimer.getDelay(), "one pixel's worth of time");
		SwingUtilities.getWindowAncestor(v).dispose();
	}
}
