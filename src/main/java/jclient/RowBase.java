package jclient;

import jcolumn.Layout;

import jtable.row.BaseRowTable;

/** A row of a row table model, of a kind, laid out by a column layout. */
public abstract class RowBase {
    protected RowBase(BaseRowTable table) {
    }

    public abstract int getRowKind();

    public void refresh() {
    }

    public void applyLayout(Layout layout) {
    }
}
