package com.ib.chart.timesales;

import java.util.Date;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import feature.timezone.ContractZoneInfo;
import jsetting.AbstractContent;

/**
 * The period a Time & Sales window shows: live (the last duration up to now) or a fixed start, stepped by the
 * duration. Each change refreshes the window.
 */
public class ChartTimeState {
	private static final long DEFAULT_DURATION = 5 * 60 * 1000;
	private final TimeSalesWindow window;
	private long startTime;
	private long duration = DEFAULT_DURATION;
	private boolean live = true;
	private boolean reset = true;
	private boolean userSpecified;
	private ContractZoneInfo zoneInfo;
	private boolean disposed;

	public ChartTimeState(TimeSalesWindow window) {
		this.window = window;
	}

	public boolean isLive() {
		return live;
	}

	public boolean isReset() {
		return reset;
	}

	/** Live from the start of the minute one duration ago. */
	public void onNow() {
		long now = System.currentTimeMillis();
		startTime = (now - duration) / 60000 * 60000;
		live = true;
		reset = true;
		userSpecified = false;
		update();
	}

	public void onPrevBar() {
		setStartTime(startTime - duration);
		update();
	}

	/** A step past now goes live. */
	public void onNextBar() {
		if (live)
			return;
		if (startTime + 2 * duration > System.currentTimeMillis()) {
			onNow();
			return;
		}
		setStartTime(startTime + duration);
		update();
	}

	/** A start chosen by the user: a Date or millis. */
	public void onStartSelected(Object start) {
		setStartTime(start instanceof Date ? ((Date) start).getTime() : ((Number) start).longValue());
		userSpecified = true;
		update();
	}

	/** The chart draws the trades already loaded. */
	public void onChartRequest() {
		window.repaint();
	}

	/** The history period stays for the new contract. */
	public void updateManualStart() {
		update();
	}

	private void update() {
		if (disposed)
			return;
		window.setHistoryMode(!live);
		window.refreshAll();
	}

	public void setStartTime(long time) {
		startTime = time;
		live = false;
		reset = false;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setUserSpecified(boolean on) {
		userSpecified = on;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return live ? System.currentTimeMillis() : startTime + duration;
	}

	public long getDuration() {
		return duration;
	}

	public long getCenterTime() {
		return getEndTime() - duration / 2;
	}

	/** A period around the time. */
	public void jumpTo(long time) {
		setStartTime(time - duration / 2);
		update();
	}

	public void setTimeZoneInfo(ContractZoneInfo info) {
		zoneInfo = info;
	}

	public void saveState() {
		AbstractContent c = window.getContent();
		c.put("start", live ? null : startTime);
		c.put("duration", duration);
		c.put("userSpecified", userSpecified);
		c.put("zone", zoneInfo == null ? null : zoneInfo.getZoneId());
	}

	public void refresh() {
		window.updateTitle();
	}

	public void dispose() {
		disposed = true;
	}
}
