package jtable.basic;

import java.util.List;

import jcolumn.RowItem;

/** The rows of a table model: the shown rows by index, and all rows by getRows. */
public interface IRows extends Iterable {
	int size();

	Object get(int index);

	List getRows();

	boolean remove(Object row);

	/** Index of the shown row that stands for the row. */
	int indexOfParent(RowItem row);

	String treePrefix(RowItem row);
}
