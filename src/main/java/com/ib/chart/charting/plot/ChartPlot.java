package com.ib.chart.charting.plot;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

/** One pane of a chart. */
@SuppressWarnings("serial")
public class ChartPlot extends XYPlot {
	public ChartPlot(XYDataset data, ValueAxis axis, XYItemRenderer renderer) {
		super(data, null, axis, renderer);
	}
}
