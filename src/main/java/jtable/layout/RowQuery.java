package jtable.layout;

import jclient.ClientRow;
import trader.common.data.table.RowFilter;

/** Finds rows of a table model. */
public interface RowQuery {
	ClientRow findRow(RowFilter filter);
}
