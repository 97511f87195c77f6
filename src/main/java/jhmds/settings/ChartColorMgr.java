/*
 * Hands out chart colors, each paired with a description of what it paints; every call builds a
 * new object.
 */
package jhmds.settings;

import java.awt.Color;

import ji18n.Language;
import jclient.PriceFormat;

/** The colors of a chart's lines. */
public class ChartColorMgr {
	/**
	 * Every series gets blue, described by its id; the price format is not used.
	 */
	public AdjustableChartColor getSeriesColor(String id, PriceFormat format) {
		return new AdjustableChartColor(Color.BLUE, id);
	}

	/**
	 * Descriptions come from Language, so a missing text shows as its key with spaces, e.g. "Scale
	 * bottom price".
	 */
	public AdjustableChartColor getScaleBottomColor() { return new AdjustableChartColor(Color.RED, Language.get("Scale_bottom_price")); }
	public AdjustableChartColor getScaleTopColor() { return new AdjustableChartColor(Color.GREEN, Language.get("Scale_top_price")); }
	public AdjustableChartColor getScaleStartColor() { return new AdjustableChartColor(Color.ORANGE, Language.get("Scale_start_price")); }
	public AdjustableChartColor getAlertLineColor() { return new AdjustableChartColor(Color.MAGENTA, Language.get("Alert_line")); }
}
