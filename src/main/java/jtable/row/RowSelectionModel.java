/*
 * Keeps the application-wide current contract in step with the owner table's selection; dispose
 * does nothing.
 */
package jtable.row;

import javax.swing.JTable;

import jclient.AppContext;
import jclient.ClientRow;

/** Makes the contract of the selected row the current contract. */
public class RowSelectionModel {
	private final BaseRowTable owner;

	RowSelectionModel(BaseRowTable owner) {
		this.owner = owner;
	}

	/**
	 * The index arguments are unused; getSelectedRow gives -1 with no selection, and that or a
	 * null row clears the current contract.
	 */
	void selectionChanged(int fromIndex, int toIndex) {
		JTable table = BaseRowTable.tableOf(owner);
		int row = table.getSelectedRow();
		ClientRow r = row < 0 ? null : owner.getRowAt(row);
		AppContext.getInstance().getContractSelection().setCurrentContract(r == null ? null : r.getContractDetails());
	}

	void dispose() {
	}
}
