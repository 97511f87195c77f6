package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;

/** A table model that fills an aggregate cell renderer. */
public interface AggregateModel {
	void renderAggregate(JTable table, Component renderer, int row, int col, boolean isSelected, boolean hasFocus);
}
