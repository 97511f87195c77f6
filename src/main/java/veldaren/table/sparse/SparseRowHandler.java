package veldaren.table.sparse;

import jtable.basic.IRows;
import jtable.basic.RowHandler;

/** The row handler of a sparse row table: its one row is the context. */
class SparseRowHandler extends RowHandler {
    private final SparseRowTable row;

    SparseRowHandler(SparseRowTable row, Object unused) {
        this.row = row;
    }

    @Override
    public IRows getRows() {
        return new SelectionList(row);
    }
}
