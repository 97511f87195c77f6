/*
 * Raw ArrayList holding GraphItem objects, with a lookup that returns null instead of throwing and
 * a check that every item's graph refers to one contract instance.
 */
package com.ib.chart;

import com.ib.chart.gui.GraphItem;

import java.util.ArrayList;

import jclient.ContractDetails;

public class GraphItemList extends ArrayList {
	
	/**
	 * Any index outside 0 to size()-1, negative ones included, gives null.
	 */
	public GraphItem getItem( int ix) {
		
		if( ix < 0) {
			return null;
		}
		if( ix < size() ) {
			return ( GraphItem) get( ix);
		}
		return null;
	}

	/**
	 * Compares contracts by reference; an empty list gives true.
	 */
	public boolean allSameContract() {

		ContractDetails contract = null;
		for( int ix=0; ix<size(); ix++) {
			if( contract == null) {
				contract = getItem( ix).getGraph().getContractInfo().getContract();
			}
			else if( contract != getItem( ix).getGraph().getContractInfo().getContract() ) {
				return false;
			}
		}
		return true;
	}

}
