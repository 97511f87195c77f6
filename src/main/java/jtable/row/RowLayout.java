/*
 * Works on its owning table's row list, and only when that list is a TreeRows; attachRow, reset
 * and dispose are empty hooks.
 */
package jtable.row;

import jclient.ClientRow;

import jcolumn.RowItem;

/** Opens or closes every parent row of a TreeRows list. */
class RowLayout {
	private final BaseRowTable owner;

	RowLayout(BaseRowTable owner) {
		this.owner = owner;
	}

	/**
	 * Each row from getAllRows is cast to RowItem, so every row of the list must be one; other
	 * list types are left untouched.
	 */
	void setExpanded(boolean expanded) {
		if (owner.getRowList() instanceof TreeRows) {
			TreeRows rows = (TreeRows) owner.getRowList();
			for (Object row : rows.getAllRows()) rows.setExpanded((RowItem) row, expanded);
		}
	}

	void expandAll() {
		setExpanded(true);
	}

	void collapseAll() {
		setExpanded(false);
	}

	void attachRow(ClientRow row) {
	}

	void reset() {
	}

	void dispose() {
	}
}
