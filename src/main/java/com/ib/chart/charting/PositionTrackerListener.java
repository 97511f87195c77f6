/*
 * Runs the tracker's change callback through AppUtil.run for each position event whose account and
 * contract match the tracker's.
 */
package com.ib.chart.charting;

import ia.PositionEvent;
import ia.PositionListener;

import jutils.AppUtil;

class PositionTrackerListener implements PositionListener
{
	final PositionTracker tracker;

	PositionTrackerListener(PositionTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public void onEvent(PositionEvent e)
	{
		if (!PositionTracker.matchesOf(tracker, e))
			return;

		AppUtil.run(PositionTracker.onChangeOf(tracker));
	}
}
