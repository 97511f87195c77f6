package com.ib.chart.data;

/** A contract's trading session: its open (milliseconds into the day) and length. */
public record TradingSchedule(long openMillis, long sessionMillis) {
}
