package com.ib.chart.timesales;

import jclient.ContractDetails;
import solleza.HmdsDataManager;

/** Live trades as one-minute bars, for contracts without tick history. */
public class BarHistoryData extends HistoryData {
	public BarHistoryData(TimeSalesTableModel model, ContractDetails contract, HmdsDataManager dataManager) {
		super(model, contract, dataManager, 60000);
	}
}
