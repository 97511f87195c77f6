/*
 * Callback for a leg contract request. On success it stores the contract in the contract data and,
 * when the graph layout asks for a new pane, queues a PaneSetupTask through AppUtil.runLater. A
 * rejection is only logged as a warning. The static getters let the task read the graph settings
 * and chart view.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartView;

import jclient.ContractDetails;

import jsetting.chart.ChartContractData;
import jsetting.chart.TwsGraphSettings;

import jutils.AppUtil;

import trader.common.data.ContractCallback;

public class LegRequestHandler implements ContractCallback {
	
	private final ChartView chartView;
	private final TwsGraphSettings graphSettings;
	private final ChartContractData contractData;

	public LegRequestHandler( ChartView chartView, TwsGraphSettings graphSettings, ChartContractData contractData) {
		this.chartView = chartView;
		this.graphSettings = graphSettings;
		this.contractData = contractData;
	}

	public void onContractReceived( ContractDetails contract) {
		
		// The contract is stored before the task is queued, so the task sees it when it runs.
		contractData.setContract( contract);

		if( graphSettings.getLayout().getPaneInfo().isNewPane() ) {
			AppUtil.runLater( new PaneSetupTask( this) );
		}
	}

	public void onRequestRejected( String message) {
		
		AppUtil.logWarning( "leg request for " + contractData.getDescription() + " is rejected, " + message);
	}

	static TwsGraphSettings getGraphSettings( LegRequestHandler handler) {
		return handler.graphSettings;
	}

	static ChartView getChartView( LegRequestHandler handler) {
		return handler.chartView;
	}
}
