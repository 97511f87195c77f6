package jtable.basic;

import jtable.row.TreeRows;

/** Supplies the row list of a row table model. */
public class RowHandler {
	public IRows getRows() {
		return new TreeRows();
	}
}
