package com.ib.chart.timesales;

import jclient.ContractDetails;
import jclient.record.AccessLevelAdapter;
import jclient.record.AccessLevels;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.QueryRequest;
import solleza.xml.HmdsServer;
import solleza.xml.ResultSet;
import trader.common.data.table.TableDataListener;

/** The trades of a period from the historical data server, for the table and the chart. */
public class ChartData {
	private final TableDataListener listener;
	private final TimeSalesTableModel model;
	private final ContractDetails contract;
	private final HmdsDataManager dataManager;
	private AccessLevelAdapter accessListener;
	private boolean hasData;

	public ChartData(TableDataListener listener, TimeSalesTableModel model, ContractDetails contract, HmdsDataManager dataManager) {
		this.listener = listener;
		this.model = model;
		this.contract = contract;
		this.dataManager = dataManager;
	}

	/** A reset (live) request leaves the trades to the live data; the access listener hears of the contract's access. */
	public void request(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, ChartRequest request, AccessLevelAdapter access) {
		dataManager.setChartSettings(chartSettings);
		if (accessListener == null)
			AccessLevels.addListener(contract, accessListener = access);
		if (request.isReset())
			return;
		ResultSet rs = HmdsServer.query(new QueryRequest(contract, graphSettings.getDataSource(), 0, request.getRangeStart(), request.getRangeEnd()));
		model.addTrades(rs.getRows());
		hasData = !rs.getRows().isEmpty();
		if (rs.hasMessage())
			listener.showDataError(rs.getMessage());
	}

	public boolean hasData() {
		return hasData;
	}

	public void reset() {
		hasData = false;
	}

	public void dispose() {
		if (accessListener != null)
			AccessLevels.removeListener(contract, accessListener);
	}
}
