package com.ib.chart.timesales;

import jclient.ContractDetails;
import solleza.HmdsDataManager;

/** Live trades as bars of the window's graph, for contracts without tick history. */
public class BarHistoryData extends HistoryData {
	public BarHistoryData(TimeSalesTableModel model, ContractDetails contract, HmdsDataManager dataManager) {
		super(model, contract, dataManager);
	}
}
