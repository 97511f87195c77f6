/*
 * A row filter that accepts rows whose contract details equal the given ones.
 */
package trader.common.data.table;

import jclient.ClientRow;
import jclient.ContractDetails;

/** Accepts the rows of one contract. */
public class ContractFilter implements RowFilter {
	private final ContractDetails cd;

	public ContractFilter(ContractDetails cd) {
		this.cd = cd;
	}

	public boolean accept(ClientRow row) {
		// Calls equals on the held details, so a null value given to the constructor fails here.
		return cd.equals(row.getContractDetails());
	}
}
