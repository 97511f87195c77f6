package com.ib.chart.charting.plot;

/** An item drawn on a plot that handles its own clicks. */
public interface PlotItem {
}
