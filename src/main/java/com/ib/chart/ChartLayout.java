/*
 * Saves a chart's time period, bar size and a fixed list of display flags to a Java properties
 * file, and applies such a file back to the settings.
 */
package com.ib.chart;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import jsetting.chart.TwsChartSettings;

import solleza.settings.BarSizeParser;
import solleza.settings.TimePeriod;

/** A chart's layout in a file: time period, bar size and display options. */
final class ChartLayout {
	/**
	 * The flags written and read. A flag missing from a file reads as false on apply, because
	 * Boolean.parseBoolean(null) is false.
	 */
	private static final String[] FLAGS = {"crosshair", "legend", "display", "snap", "hover", "order", "quickOrder",
			"trade", "tradeAction", "fullPrecision", "positions"};

	private ChartLayout() {}

	static void save(TwsChartSettings s, File f) throws IOException {
		Properties p = new Properties();
		p.setProperty("period", s.getDuration().getCode());
		p.setProperty("barSize", s.getActiveGraph().getBarSize().getCode());
		for (String flag : FLAGS) {
			p.setProperty(flag, String.valueOf(s.isShown(flag)));
		}
		// Try-with-resources closes the writer even when store throws.
		try (Writer w = new FileWriter(f)) {
			p.store(w, null);
		}
	}

	static void apply(TwsChartSettings s, File f) throws IOException {
		Properties p = new Properties();
		try (Reader r = new FileReader(f)) {
			p.load(r);
		}
		s.setTimePeriod(TimePeriod.parse(p.getProperty("period")));
		s.getActiveGraph().setBarSize(BarSizeParser.parse(p.getProperty("barSize")));
		for (String flag : FLAGS) {
			// A flag is toggled only when its state differs from the file's value, so each flag
			// ends up equal to the file's value.
			if (s.isShown(flag) != Boolean.parseBoolean(p.getProperty(flag))) {
				s.toggle(flag);
			}
		}
	}
}
