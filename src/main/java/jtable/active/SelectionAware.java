package jtable.active;

import javax.swing.JTable;

/** Told when the selected rows of its table change. */
public interface SelectionAware {
	void selectionChanged(JTable table, int fromIndex, int toIndex);
}
