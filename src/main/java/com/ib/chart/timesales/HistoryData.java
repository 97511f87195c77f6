package com.ib.chart.timesales;

import javax.swing.Timer;

import jclient.ContractDetails;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.QueryRequest;
import solleza.settings.DataSources;
import solleza.xml.HmdsServer;

/** The live trades of a contract: those since the start, then each second those that arrived since. */
public class HistoryData {
	private final TimeSalesTableModel model;
	private final ContractDetails contract;
	private final long barMillis;
	private final Timer timer = new Timer(1000, e -> poll());
	private long from;

	protected HistoryData(TimeSalesTableModel model, ContractDetails contract, HmdsDataManager dataManager, long barMillis) {
		this.model = model;
		this.contract = contract;
		this.barMillis = barMillis;
	}

	public void update(TwsGraphSettings settings, long startTime) {
		from = startTime;
		poll();
		timer.start();
	}

	private void poll() {
		long now = System.currentTimeMillis();
		model.addTrades(HmdsServer.query(new QueryRequest(contract, DataSources.TRADES, barMillis, from, now)).getRows());
		if (model.getRowCount() > 0)
			from = model.getLastTime() + 1;
	}

	public void reset() {
		timer.stop();
	}

	public void dispose() {
		timer.stop();
	}
}
