package jtable.tree;

/** A row that knows whether it is shown expanded. */
public interface ExpandableRow {
	void setExpanded(boolean expanded);
}
