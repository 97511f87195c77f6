/*
 * An ArrayList copy of the plot's annotations that also forwards clearSelection and hoverAt to the
 * plot it came from, so a holder of the annotations alone can reach those.
 */
package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.annotations.XYAnnotation;

/** The lines and texts the user drew on a pane. */
@SuppressWarnings("serial")
public class PlotAnnotations extends ArrayList<XYAnnotation> {
	private final ChartPlot plot;

	PlotAnnotations(ChartPlot plot, List<XYAnnotation> annotations) {
		super(annotations);
		this.plot = plot;
	}

	public void clearSelection() {
		plot.clearSelection();
	}

	public void hoverAt(int x, int y, Rectangle2D area) {
		plot.hoverAt(x, y, area);
	}
}
