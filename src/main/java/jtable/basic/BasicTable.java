package jtable.basic;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/** The table the columns render in. */
public class BasicTable extends JTable {
	static final Color PINK = new Color(255, 215, 220);

	public BasicTable(TableModel model, TableColumnModel columns) {
		super(model, columns);
	}

	/** Detaches the table from its model. */
	public void destroy() {
		setModel(new DefaultTableModel());
	}

	/** A pink background marks data that is not live. */
	public void goPink(boolean level) {
		setBackground(level ? PINK : UIManager.getColor("Table.background"));
	}
}
