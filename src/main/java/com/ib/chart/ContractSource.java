/*
 * Answers contract questions about a chart's settings: whether the active contract has a given id,
 * whether any graph's conid text equals an id, and the set of contracts across all graphs. The
 * active contract comes from a SettingsContractProvider, which reads this object's settings back
 * through getSettings. Empty settings give false or an empty set.
 */
package com.ib.chart;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.AppContext;
import jclient.ContractDetails;

import jsetting.chart.GraphKey;
import jsetting.chart.TwsChartSettings;
import jsetting.chart.TwsGraphSettings;

import jutils.AppUtil;

import trader.common.ContractFilter;
import trader.common.ContractProvider;

public class ContractSource implements ContractFilter {

	private final TwsChartSettings settings;
	private final ContractProvider contractProvider;
	
	public ContractProvider getContractProvider() {
		return contractProvider;
	}

	public ContractSource( TwsChartSettings settings) {
		super();
		// The provider is created before settings is assigned, but it reads the settings only when
		// getContract runs, which is after construction.
		this.contractProvider = new SettingsContractProvider( this);
		this.settings = settings;
	}

	public boolean hasContract( int contractId) {
		
		ContractDetails contract = contractProvider.getContract();
		// A null or undefined contract, as judged by ContractDetails.isUndefined, gives false
		// before the id is compared.
		return !ContractDetails.isUndefined(contract) && contract.getConid() == contractId;
	}

	public boolean hasGraphNamed( int id) {
		
		if( settings.isEmpty() ) {
			return false;
		}
		Iterator iterator = settings.graphKeys();
		while( iterator.hasNext() ){
			GraphKey key = ( GraphKey) iterator.next();
			TwsGraphSettings graphSettings = settings.getGraph( key);
			// Compares text, so id 42 matches a graph whose conid text is "42".
			if( AppUtil.sameText( graphSettings.getConidText(), String.valueOf( id) ) ) {
				return true;
			} 
		}
		return false;
	}

	public Set collectContracts() {
		
		Set result = new HashSet();
		if( settings.isEmpty() ) {
			return result;
		}
		Iterator iterator = settings.graphKeys();
		while( iterator.hasNext() ){
			GraphKey key = ( GraphKey) iterator.next();
			TwsGraphSettings graphSettings = settings.getGraph( key);
			// Uses the graph's own contract when it has one and skips it if that contract is null;
			// otherwise it looks the contract up in the registry by the parsed conid text.
			// Integer.parseInt throws NumberFormatException on text that is not numeric.
			if( graphSettings.hasContract() ) {
				if( graphSettings.getContract() != null) {
					result.add( graphSettings.getContract() );
				}
			}
			else {
				result.add( AppContext.getInstance().getContractRegistry().getContract( Integer.parseInt( graphSettings.getConidText() ) ) );
			}
		}
		return result;
	}

	static TwsChartSettings getSettings( ContractSource source) {
		return source.settings;
	}
}
