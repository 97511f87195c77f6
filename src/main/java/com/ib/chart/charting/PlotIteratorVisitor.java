package com.ib.chart.charting;

import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotVisitor;

import java.util.Iterator;

/**
 * Passes each visited plot to the chart together with the iterator and listener.
 */
class PlotIteratorVisitor implements PlotVisitor
{
	final Iterator iterator;
	final PlotListener listener;

	PlotIteratorVisitor(Iterator iterator, PlotListener listener)
	{
		this.iterator = iterator;
		this.listener = listener;
	}

	/**
	 * Each plot goes to ChartView.visitPlot with the iterator and listener captured at
	 * construction.
	 */
	@Override
	public void forEachPlot(ChartPlot plot)
	{
		ChartView.visitPlot(iterator, plot, listener);
	}
}
