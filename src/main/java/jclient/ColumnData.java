package jclient;

import jsecdef.ColumnIdEnum;

/** The bond data columns of a contract, each the field named by its title tag in lower case. */
public class ColumnData {
	private final ContractDetails cd;

	ColumnData(ContractDetails cd) {
		this.cd = cd;
	}

	public Object getValue(ColumnIdEnum colId, boolean formatted) {
		return cd.fieldValue(colId.getComparableBondsTitleTag().toLowerCase());
	}
}
