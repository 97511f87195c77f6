package com.ib.chart.timesales;

import java.util.List;

import jclient.ContractDetails;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.BarData;
import solleza.update.BarUpdateListener;

/** The live trades of a contract, as the window's data manager takes them from the market-data feed. */
public class HistoryData implements BarUpdateListener {
	private final TimeSalesTableModel model;
	private final ContractDetails contract;
	private final HmdsDataManager dataManager;
	private boolean live;

	protected HistoryData(TimeSalesTableModel model, ContractDetails contract, HmdsDataManager dataManager) {
		this.model = model;
		this.contract = contract;
		this.dataManager = dataManager;
	}

	/** Follows the live query the window's request started. */
	public void update(TwsGraphSettings settings, long startTime) {
		live = true;
		dataManager.addBarUpdateListener(this);
	}

	public void onBarUpdate(BarData bar) {
		if (live && bar.conid == contract.getConid())
			model.addTrades(List.of(bar));
	}

	public void reset() {
		live = false;
	}

	public void dispose() {
		live = false;
	}
}
