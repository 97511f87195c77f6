/*
 * Reacts to a trading schedule callback: with no schedule, the zoom falls back to the configured
 * time period; otherwise the data frequency is recomputed from the plot's pixel width.
 */
package com.ib.chart.charting;

import com.ib.chart.data.TradingSchedule;

import java.util.logging.Level;

import jutils.Callback;
import jutils.ChartLogWriter;
import jutils.DebugLog;

/**
 * Listens to trading schedule callbacks and updates the data frequency.
 */
class TradingScheduleListener implements Callback<TradingSchedule>
{
	final ChartView chart;

	TradingScheduleListener(ChartView chart)
	{
		this.chart = chart;
	}

	@Override
	public void onSchedule(TradingSchedule schedule)
	{
        if (schedule == null)
		{
			DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.WARNING, this,
					new Object[]{"No trading schedule available, reverting to time period chart",
                    chart.getConfig().getTimePeriod()});
			chart.getZoomController().revertToTimePeriod(chart
                    .getConfig()
                    .getTimePeriod());
            return;
		}

		int pixels = chart.getChartArea().getPlotComponent().getWidth();
		// A zero plot width falls back to the container panel's width, so the frequency is not
		// computed from 0 pixels.
		if (pixels == 0)
			pixels = chart.getContainerPanel().getComponent().getWidth();

		DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINE, this,
				new Object[]{"Trading schedule available, updating frequency", Integer.valueOf(pixels)});
		chart.updateFrequency(pixels);
	}
}
