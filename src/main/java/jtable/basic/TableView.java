package jtable.basic;

import javax.swing.JTable;

/** A page that shows a table. */
public interface TableView {
	JTable getTable();
}
