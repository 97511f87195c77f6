package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/** The table the columns render in. */
public class BasicTable extends JTable {
	public BasicTable(TableModel model, TableColumnModel columns) {
		super(model, columns);
	}
}
