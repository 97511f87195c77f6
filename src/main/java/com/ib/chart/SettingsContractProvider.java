/*
 * Supplies the active graph's contract from the settings held by a ContractSource. It returns null
 * when those settings are empty or have no active graph. The graph's stored contract is used when
 * it has one; otherwise the contract is looked up in the application registry by the conid text,
 * parsed with NumberParser.
 */
package com.ib.chart;

import jclient.AppContext;
import jclient.ContractDetails;

import jsetting.chart.TwsGraphSettings;

import jutils.NumberParser;

import trader.common.ContractProvider;

class SettingsContractProvider implements ContractProvider {

	final ContractSource owner;

	SettingsContractProvider( ContractSource owner) {
		this.owner = owner;
	}

	public ContractDetails getContract() {
		
		TwsGraphSettings graphSettings;

		if( ContractSource.getSettings(owner).isEmpty() ) {
			return null;
		}
		graphSettings = ContractSource.getSettings(owner).getActiveGraph();
		if( graphSettings == null) {
			return null;
		}
		ContractDetails contract = null;
		// Takes the stored contract as it is, even if null; the registry is used only when the
		// graph reports having no contract.
		if( graphSettings.hasContract() ) {
			contract = graphSettings.getContract(); 
		}
		else {
			contract = AppContext.getInstance().getContractRegistry().getContract( NumberParser.parse( graphSettings.getConidText() ) ); 
		}
		return contract;
	}
}
