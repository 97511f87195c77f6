package jclient;

import java.awt.Component;

import javax.swing.JLabel;

import jcolumn.Column;

import jtable.row.BaseRowTable;
import jtable.row.TreeRows;
import jtable.tree.ExpandableRow;

/** One contract row of a table. */
public class ClientRow implements ClientContext, ExpandableRow, RowElement {
	private final ContractDetails cd;
	private boolean expanded;

	public ClientRow(ContractDetails cd) {
		this.cd = cd;
	}

	public int getId() {
		return cd.getConid();
	}

	public String getKey() {
		return String.valueOf(getId());
	}

	public ContractDetails getContractDetails() {
		return cd;
	}

	public ContractDetails getDetails() {
		return cd;
	}

	public RowElement getElement() {
		return this;
	}

	public int getHotkeyType() {
		return 0;
	}

	/** The row draws its tree prefix from the rows (see the renderer below), so the mark is not kept. */
	public void setTreeMark(String mark) {
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void expand() {
		setExpanded(true);
	}

	public void collapse() {
		setExpanded(false);
	}

	/** Shows the column's value, with the tree prefix in the first column of a tree table. */
	public void render(BaseRowTable table, Column column, Component c, boolean checkLocking, boolean isAccounted) {
		column.prepareRenderer(table, this, c, false, false);
		if (table.getRowFont() != null) c.setFont(table.getRowFont());
		if (c instanceof JLabel && table.getRowList() instanceof TreeRows && table.getColumns().indexOf(column) == 0) {
			((JLabel) c).setText(((TreeRows) table.getRowList()).treePrefix(this) + " " + ((JLabel) c).getText());
		}
	}

	@Override
	public String toString() {
		return getKey();
	}
}
