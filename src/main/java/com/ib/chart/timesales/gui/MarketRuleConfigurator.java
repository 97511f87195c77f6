/*
 * Gives each column it configures the same market rule, so through ColumnBuilder.configure every
 * column, hidden ones too, formats its prices by that rule.
 */
package com.ib.chart.timesales.gui;

import com.ib.chart.timesales.columns.ColumnConfigurator;
import com.ib.chart.timesales.columns.TimeSalesColumn;

import jclient.ContractDetails;
import jmarketrules.MarketRule;

/** Formats prices by the contract's market rule. */
class MarketRuleConfigurator implements ColumnConfigurator {
	private final MarketRule rule;

	MarketRuleConfigurator(ContractDetails contract, MarketRule rule) {
		this.rule = rule;
	}

	public void configure(TimeSalesColumn column) {
		column.setMarketRule(rule);
	}
}
