package jtable.row;

import java.util.ArrayList;
import java.util.List;

import jcolumn.RowItem;

/**
 * A node of TreeRows. Walks with an int[] counter go over the shown nodes in preorder, the node
 * itself first; renumber gives every node its preorder position.
 */
class TreeNode {
	private final Object row;
	private final List children = new ArrayList();
	private boolean expanded;
	private int position;

	TreeNode(Object row) {
		this.row = row;
	}

	Object getRow() {
		return row;
	}

	List getChildren() {
		return children;
	}

	boolean isExpanded() {
		return expanded;
	}

	void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	int getPosition() {
		return position;
	}

	/** Position of the last child, or the node's own without children. */
	int getEndPosition() {
		return children.isEmpty() ? position : child(children.size() - 1).position;
	}

	private TreeNode child(int i) {
		return (TreeNode) children.get(i);
	}

	void addChild(TreeNode node) {
		children.add(node);
	}

	void insertChild(int index, TreeNode node) {
		children.add(index, node);
	}

	void addChildren(List nodes) {
		children.addAll(nodes);
	}

	void clear() {
		children.clear();
	}

	TreeNode findNode(Object r) {
		if (row != null && row == r) return this;
		for (int i = 0; i < children.size(); i++) {
			TreeNode n = child(i).findNode(r);
			if (n != null) return n;
		}
		return null;
	}

	Object findRow(String key) {
		if (row != null && key.equals(((RowItem) row).getKey())) return row;
		for (int i = 0; i < children.size(); i++) {
			Object r = child(i).findRow(key);
			if (r != null) return r;
		}
		return null;
	}

	/** Detaches the node of the row from its parent and returns it, or null. */
	TreeNode removeNode(Object r, boolean relocating) {
		for (int i = 0; i < children.size(); i++) {
			if (child(i).row == r) return (TreeNode) children.remove(i);
			TreeNode n = child(i).removeNode(r, relocating);
			if (n != null) return n;
		}
		return null;
	}

	/** Inserts the row before the shown node at pos; the root appends it when pos is past the end. */
	boolean insertAt(int pos, Object r, int[] c) {
		c[0]++;
		for (int i = 0; expanded && i < children.size(); i++) {
			if (c[0] == pos) {
				children.add(i, new TreeNode(r));
				return true;
			}
			if (child(i).insertAt(pos, r, c)) return true;
		}
		if (row == null) children.add(new TreeNode(r));
		return row == null;
	}

	TreeNode nodeAt(int pos, int[] c) {
		if (c[0]++ == pos) return this;
		for (int i = 0; expanded && i < children.size(); i++) {
			TreeNode n = child(i).nodeAt(pos, c);
			if (n != null) return n;
		}
		return null;
	}

	int indexOf(Object r, int[] c) {
		int me = c[0]++;
		if (row == r) return me;
		for (int i = 0; expanded && i < children.size(); i++) {
			int n = child(i).indexOf(r, c);
			if (n >= 0) return n;
		}
		return -1;
	}

	/** Fills the nodes from this one down to the row, both included; leaves it empty if not found. */
	boolean collectPath(Object r, List path) {
		path.add(this);
		if (row != null && row == r) return true;
		for (int i = 0; i < children.size(); i++) {
			if (child(i).collectPath(r, path)) return true;
		}
		path.remove(path.size() - 1);
		return false;
	}

	void collectRows(List res, boolean expandedOnly) {
		res.add(row);
		collectAllRows(res, expandedOnly);
	}

	void collectAllRows(List res, boolean expandedOnly) {
		for (int i = 0; (expanded || !expandedOnly) && i < children.size(); i++) {
			child(i).collectRows(res, expandedOnly);
		}
	}

	/** Number of shown nodes below this one. */
	int size() {
		int n = 0;
		for (int i = 0; expanded && i < children.size(); i++) {
			n += 1 + child(i).size();
		}
		return n;
	}

	int renumber(int pos) {
		position = pos++;
		for (int i = 0; i < children.size(); i++) {
			pos = child(i).renumber(pos);
		}
		return pos;
	}

	void appendTo(StringBuilder sb, int depth) {
		for (int i = 0; i < depth; i++) sb.append("  ");
		sb.append(row).append('\n');
		for (int i = 0; i < children.size(); i++) {
			child(i).appendTo(sb, depth + 1);
		}
	}
}
