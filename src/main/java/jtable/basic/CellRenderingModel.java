package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;

import veldaren.table.sparse.AggregateCellRenderer;

/** A table model that fills the renderer component of a cell; an aggregate cell is filled the same way. */
public interface CellRenderingModel extends AggregateModel {
    void prepareCell(JTable table, Component c, int row, int col, boolean isSelected, boolean hasFocus);

    default void renderAggregate(JTable table, AggregateCellRenderer cell, int row, int col, boolean isSelected, boolean hasFocus) {
        prepareCell(table, cell, row, col, isSelected, hasFocus);
    }
}
