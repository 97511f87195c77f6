package jtable.basic;

import javax.swing.JTable;

import veldaren.table.sparse.AggregateCellRenderer;

/** A table model that fills the aggregate renderer of a cell. */
public interface AggregateModel {
    void renderAggregate(JTable table, AggregateCellRenderer cell, int row, int col, boolean isSelected, boolean hasFocus);
}
