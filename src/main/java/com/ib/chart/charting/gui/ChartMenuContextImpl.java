/*
 * Implements ChartMenuContext by forwarding each call to ChartMenuHost's static accessors for its
 * owner.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.ChartPlot;

class ChartMenuContextImpl implements ChartMenuContext {
    
    /**
     * Becomes true on the first refresh, so later refresh calls on this context do nothing.
     */
    private boolean refreshed;

    final ChartMenuHost owner;

    ChartMenuContextImpl(final ChartMenuHost owner) {
        this.owner = owner;
    }
    
    @Override
    public Chart getChart() {
        return ChartMenuHost.getChart(owner);
    }
    
    @Override
    public ChartPlot getPlot() {
        return ChartMenuHost.getPlot(owner);
    }
    
    @Override
    public void refresh() {
        // the chart is refreshed at most once
        if (!refreshed) {
            refreshed = true;
            ChartMenuHost.getChart(owner).refresh();
        }
    }
}
