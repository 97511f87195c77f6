package com.ib.chart.timesales;

import jclient.ContractDetails;
import solleza.HmdsDataManager;

/** Live trades one by one (the window's graph is trade by trade). */
public class TickHistoryData extends HistoryData {
	public TickHistoryData(TimeSalesTableModel model, ContractDetails contract, HmdsDataManager dataManager) {
		super(model, contract, dataManager);
	}
}
