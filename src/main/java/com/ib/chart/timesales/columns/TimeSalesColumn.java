package com.ib.chart.timesales.columns;

import jhmds.settings.TimeSalesField;
import jmarketrules.MarketRule;
import jtable.basic.IColumn;
import solleza.data.BarData;

/** A column of the trade table: a field of each trade, prices in the contract's market rule. */
public class TimeSalesColumn implements IColumn {
	private final TimeSalesField field;
	private MarketRule rule = new MarketRule(0.01);

	public TimeSalesColumn(TimeSalesField field) {
		this.field = field;
	}

	public int getId() {
		return field.ordinal() + 1;
	}

	public TimeSalesField getField() {
		return field;
	}

	public String getHeader() {
		return field.getHeader();
	}

	public void setMarketRule(MarketRule rule) {
		this.rule = rule;
	}

	/** The cell of a trade; the volume rate is shares a minute since the first trade shown, the condition where the trade hit the quote. */
	public Object getValue(BarData t, BarData first, double volumeSince, String exchange) {
		switch (field) {
		case PRICE: return rule.format(t.close);
		case SIZE: return String.valueOf((long) t.volume);
		case BID: return rule.format(t.bid);
		case ASK: return rule.format(t.ask);
		case MARKET_CENTER: return exchange;
		case VOLUME_RATE: return String.valueOf(Math.round(volumeSince * 60000 / Math.max(60000, t.time - first.time)));
		case OPTIONS: return t.close >= t.ask ? "A" : t.close <= t.bid ? "B" : "";
		default: return null;
		}
	}
}
