// Stands in for the muni comparable-bonds service: the value of a column is the contract's
// "cb_<title>" field of stubs/data/contracts.txt (e.g. cb_last_trade_price).
package trader.order.confirm.muni;

import jclient.ContractDetails;

import jsecdef.ColumnIdEnum;

public class ComparableBondsLookup {
	public static Object findValue(ContractDetails cd, ColumnIdEnum colId) {
		return cd.fieldValue("cb_" + colId.getComparableBondsTitleTag().toLowerCase());
	}
}
