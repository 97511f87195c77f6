/*
 * Runnable that, when run, asks the given chart's area to redraw itself.
 */
package com.ib.chart.charting;

/**
 * Runnable that updates the chart.
 */
class ChartUpdateTask implements Runnable
{
    final ChartView chart;

    ChartUpdateTask(ChartView chart)
    {
        this.chart = chart;
    }

    @Override
    public void run()
    {
        chart.getChartArea().redraw();
    }
}
