package trader.common.data.table;

import jclient.ClientRow;

/** Accepts the rows with one id. */
public class IdFilter implements RowFilter {
	private final int id;

	public IdFilter(int id) {
		this.id = id;
	}

	public boolean accept(ClientRow row) {
		return row.getId() == id;
	}
}
