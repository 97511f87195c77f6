/*
 * Gives menu code access to a chart, its plot and a refresh request.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.ChartPlot;

interface ChartMenuContext  {
    Chart getChart();
    ChartPlot getPlot();
    void refresh();
}
