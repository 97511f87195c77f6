/*
 * Abstract chart mouse handler that hands its chart plot to ChartMouseHandler and answers
 * handlePress with an empty body, so subclasses need not override it.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.SeriesPlot;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

public abstract class AbstractChartMouseHandler extends ChartMouseHandler {

    public AbstractChartMouseHandler(final ChartPlot chartPlot) {
        super(chartPlot);
    }

    @Override
    public void handlePress(MouseEvent e, Rectangle2D cb, SeriesPlot plot) {
    }
}
