package jcolumn;

/** A row of a tree row list. */
public interface RowItem {
	String getKey();

	void setTreeMark(String mark);
}
