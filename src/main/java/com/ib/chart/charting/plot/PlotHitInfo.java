package com.ib.chart.charting.plot;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.quote.QuoteZone;

/** Where a point lies on the chart: in a pane's data area, on its price scale, in the legend, or outside. */
public class PlotHitInfo extends SeriesPlot {
	private final Rectangle2D data;
	private final Rectangle2D legend;
	private final int x, y;

	public PlotHitInfo(ChartPlot plot, Rectangle2D data, Rectangle2D legend, int x, int y) {
		super(plot);
		this.data = data;
		this.legend = legend;
		this.x = x;
		this.y = y;
	}

	public Rectangle2D getDataArea() { return data; }
	/** Not in a pane's rows at all: on the time axis or the margins. */
	public boolean isOutside() { return data == null || y < data.getMinY() || y > data.getMaxY(); }
	public boolean isInside() { return data != null && data.contains(x, y); }
	/** In the legend. */
	public boolean isInside(int px, int py) { return legend != null && legend.contains(px, py); }
	/** A click on this point: hot buttons are not part of this chart. */
	public boolean matches(MouseEvent e) { return false; }
	public boolean isOnQuote() { return !isOutside() && x > data.getMaxX(); }
	public QuoteZone getZone(int px, int py) { return new QuoteZone(plot.getRangeAxis()); }
	public PlotItem findItem(int px, int py) { return null; }
}
