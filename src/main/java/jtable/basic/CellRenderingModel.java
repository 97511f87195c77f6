package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;

/** A table model that fills its cells' renderer components. */
public interface CellRenderingModel extends AggregateModel {
	void prepareCell(JTable table, Component c, int row, int col, boolean isSelected, boolean hasFocus);

	default void renderAggregate(JTable table, Component c, int row, int col, boolean isSelected, boolean hasFocus) {
		prepareCell(table, c, row, col, isSelected, hasFocus);
	}
}
