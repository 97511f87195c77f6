package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import jclient.PopupHost;

import jcolumn.Column;

import jtable.basic.TableView;

import twslaunch.trader.common.traverse.TraversePolicy;

/**
 * Popup of a table: its display actions, then the items for the clicked column. A click on a row
 * selects the row first; a header click leaves the selection.
 */
public class TablePopupMenu extends JPopupMenu {
	private final JTable table;
	private final ColorCodePnlMenuItem colorCodeItem = new ColorCodePnlMenuItem();
	private final ColumnViewMenu columnViewMenu;
	private final ReferenceMenu sortMenu;

	public TablePopupMenu(JTable table, Action[] menuActions, TableView view) {
		this.table = table;
		for (Action a : menuActions) add(a);
		addSeparator();
		add(colorCodeItem);
		add(columnViewMenu = new ColumnViewMenu(view));
		add(sortMenu = new ReferenceMenu("Sort", (ReferenceTarget) view));
		attachTo(table, TraversePolicy.TABLE);
	}

	public JTable getTable() {
		return table;
	}

	public void attachTo(JComponent c, TraversePolicy policy) {
		c.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				mouseReleased(e);
			}

			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger()) showFor(e, policy);
			}
		});
	}

	void showFor(MouseEvent e, TraversePolicy policy) {
		int row = table.rowAtPoint(e.getPoint());
		if (policy == TraversePolicy.TABLE && row >= 0) table.setRowSelectionInterval(row, row);
		// A row shows the ticker popup for its contract where the page's context has one.
		if (policy == TraversePolicy.TABLE && row >= 0 && PopupHost.showContractMenu(table, e.getX(), e.getY()) != null) return;
		Column column = getTickerColumn(e);
		if (column == null) column = getOrderColumn(e);
		colorCodeItem.setColumn(column);
		columnViewMenu.setColumn(column);
		sortMenu.setReference(column);
		show(e.getComponent(), e.getX(), e.getY());
	}

	protected Column getTickerColumn(MouseEvent me) {
		return null;
	}

	protected Column getOrderColumn(MouseEvent me) {
		return null;
	}
}
