package jtable.basic;

import java.util.List;

import jcolumn.RowItem;

/** A flat IRows under the item-list names. */
public interface ItemList extends IRows {
	int indexOf(Object item);

	List toList();

	default List getRows() {
		return toList();
	}

	default int indexOfParent(RowItem row) {
		return indexOf(row);
	}

	default String treePrefix(RowItem row) {
		return "";
	}
}
