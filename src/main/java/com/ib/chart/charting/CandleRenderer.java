/*
 * A candlestick renderer that draws only the items getItemVisible reports as visible and hands
 * every other item to the library's drawing.
 */
package com.ib.chart.charting;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.CandlestickRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.XYDataset;

/** Candlesticks of the series shown: the library's renderer would draw a hidden series too. */
@SuppressWarnings("serial")
class CandleRenderer extends CandlestickRenderer {
	@Override
	public void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea, PlotRenderingInfo info, XYPlot plot,
			ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset, int series, int item, CrosshairState crosshairState, int pass) {
		// getItemVisible follows the renderer's series visibility flags, so a series turned off
		// there draws no candles.
		if (getItemVisible(series, item)) {
			super.drawItem(g2, state, dataArea, info, plot, domainAxis, rangeAxis, dataset, series, item, crosshairState, pass);
		}
	}
}
