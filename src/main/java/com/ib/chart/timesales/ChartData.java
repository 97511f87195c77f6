package com.ib.chart.timesales;

import jclient.ContractDetails;
import jclient.record.AccessLevelAdapter;
import jclient.record.AccessLevels;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;
import solleza.HmdsDataManager;
import solleza.data.QueryRequest;
import solleza.xml.HmdsClient;
import solleza.xml.ResultProcessor;
import solleza.xml.ResultSet;
import trader.common.data.table.TableDataListener;

/** The trades of a period, queried through the window's data manager, for the table and the chart. */
public class ChartData {
	private final TimeSalesTableModel model;
	private final ContractDetails contract;
	private final HmdsDataManager dataManager;
	private AccessLevelAdapter accessListener;
	private boolean hasData;

	public ChartData(TableDataListener listener, TimeSalesTableModel model, ContractDetails contract, HmdsDataManager dataManager) {
		this.model = model;
		this.contract = contract;
		this.dataManager = dataManager;
	}

	/**
	 * The manager takes the period's answer into its series and the table its trades, with their bid and ask;
	 * a reset (live) request then follows the market. The access listener hears of the contract's access.
	 */
	public void request(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, ChartRequest request, AccessLevelAdapter access) {
		dataManager.setChartSettings(chartSettings);
		if (accessListener == null)
			AccessLevels.addListener(contract, accessListener = access);
		dataManager.setLiveUpdate(request.isReset());
		dataManager.reload();
		HmdsClient.load(dataManager, request.getRangeStart(), request.getRangeEnd(), s -> new ResultProcessor(dataManager, s) {
			public void onResult(QueryRequest q, ResultSet rs) {
				super.onResult(q, rs);
				model.addTrades(rs.getRows());
				hasData |= !rs.getRows().isEmpty();
			}
		});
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
