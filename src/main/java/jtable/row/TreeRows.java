/*
 * Keeps rows as a tree under a hidden root node and presents them as a flat, indexed IRows list.
 * Node positions come from renumbering the tree from the root, and this work is deferred: changes
 * set dirty, and readers call rebuildIfDirty first. The root takes position 0, so flat indices are
 * offset by one: getRow(0) reads node 1, and indexOf subtracts one. Inserts first remove any
 * existing node for the row, so a row is held only once.
 */
package jtable.row;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jclient.NoMarkerRow;

import jcolumn.RowItem;

import jtable.basic.IRows;

import jtable.tree.ExpandableRow;

import jutils.AppUtil;

public class TreeRows implements IRows {
    private final TreeNode root = new TreeNode(null);
    /**
     * Starts true so the first read numbers the tree.
     */
    private boolean dirty = true;

    public TreeRows() {
        root.setExpanded(true);
    }

    /**
     * Builds a flat tree from the source, with every source row as a top-level node; this tree's
     * own rows play no part.
     */
    public TreeRows copyRows(IRows treeRows) {
        TreeRows tt = new TreeRows();
        for (RowItem row : (Iterable<RowItem>) treeRows) {
            tt.root.addChild(new TreeNode(row));
        }
        return tt;
    }

    public RowItem getRowByKey(String ref) {
        if (ref == null) return null;
        return (RowItem) root.findRow(ref);
    }

    public int addRow(RowItem row) {
        return insertRow(size(), row);
    }

    public int insertRow(int rowIndex, RowItem row) {
        // Removes any node already held for the row. It then passes rowIndex + 1 to skip the root
        // position, with a fresh one-element counter for the walk. Returns the requested index,
        // not a confirmed position.
        root.removeNode( row, true);
        root.insertAt(rowIndex + 1, row, new int[]{0});
        dirty = true;

        return rowIndex;
    }

    public void clear() {
        dirty = true;
        root.clear();
    }

    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    public RowItem getRow(int index) {
        rebuildIfDirty();
        TreeNode node = root.nodeAt(index + 1, new int[]{0});

        return node == null ? null : (RowItem) node.getRow();
    }

    public int indexOf(Object object) {
        rebuildIfDirty();
        int i = root.indexOf((RowItem) object, new int[]{0});

        // Results of 0 or less become -1; a node at position 3 gives flat index 2.
        return i <= 0 ? -1 : i - 1;
    }

    /**
     * Index of the first collapsed node on the path to the row, or of the row itself when the whole path is expanded
     */
    @Override
    public int indexOfParent(RowItem row) {
        rebuildIfDirty();
        List<TreeNode> path = new ArrayList<>();
        root.collectPath(row, path);

        TreeNode parent = null;
        // The path runs from the root down to the row. The walk stops at the first collapsed node,
        // so if a row's grandparent is collapsed, the grandparent's index is returned.
        for (TreeNode node : path) {
            parent = node;
            if (!node.isExpanded()) break;
        }

        // An empty path yields -1.
        return parent != null ? indexOf(parent.getRow()) : -1;
    }

    public Iterator iterator() {
        rebuildIfDirty();
        return new TreeRowsIterator(this, getRows().iterator());
    }

    public List getRows() {
        return listRows(false);
    }

    public List listRows(boolean isExpandedOnly) {
        rebuildIfDirty();
        List res = new ArrayList();
        root.collectRows(res, isExpandedOnly);
        // Drops the first collected entry, which belongs to the hidden root.
        res.remove(0);
        return res;
    }

    public RowItem takeRow(int index) {
        RowItem row = getRow(index);
        if (row != null) remove( row);
        return row;
    }

    @Override
    public boolean remove(Object row) {
        dirty = true;
        TreeNode node = root.removeNode((RowItem) row, false);
        // Pushes expanded=true into the ExpandableRow objects of the removed subtree, but only
        // through expanded nodes; children of a collapsed node receive false.
        applyExpanded(node, true);
        return node != null;
    }

    private void applyExpanded(TreeNode node, boolean isExpanded) {
        if (node == null) return;

        RowItem rowObject = (RowItem) node.getRow();
        if (rowObject instanceof ExpandableRow) ((ExpandableRow) rowObject).setExpanded(isExpanded);

        for (TreeNode ch : (List<TreeNode>) node.getChildren()) {
            applyExpanded( ch, isExpanded && node.isExpanded());
        }
    }

    public int size() {
        rebuildIfDirty();
        return root.size();
    }

    @Override
    public String toString() {
        rebuildIfDirty();
        StringBuilder sb = new StringBuilder();

        root.appendTo(sb, 0);
        return sb.toString();
    }

    public void addChild(RowItem parent, RowItem child) {
        insertChild(parent, child, -1);
    }

    /**
     * A negative index appends; otherwise the node goes in at that child position. The child is
     * first detached from wherever it was, so moving a row leaves one node.
     */
    public void insertChild(RowItem parent, RowItem child, int index) {
        TreeNode pnode = root.findNode(parent);

        if (AppUtil.isDebug() && pnode == null) {
            AppUtil.logError("cannot find parent node");
        }

        dirty = true;
        root.removeNode( child, true);

        if (index < 0) {
            pnode.addChild(new TreeNode(child));
        } else {
            pnode.insertChild(index, new TreeNode(child));
        }
    }

    public boolean hasChildren(RowItem parent) {
        rebuildIfDirty();
        TreeNode pnode = root.findNode(parent);

        if (AppUtil.isDebug() && pnode == null) {
            AppUtil.logError("cannot find parent node");
        }

        return pnode.getChildren().size() > 0;
    }

    public int levelOf(RowItem row) {
        rebuildIfDirty();
        List<TreeNode> path = new ArrayList<>();
        root.collectPath(row, path);

        // The path includes the root, so a top-level row has level 0 and a row not found gives -1.
        return path.isEmpty() ? -1 : path.size() - 2;
    }

    public boolean isExpanded(RowItem row) {
        rebuildIfDirty();
        TreeNode node = root.findNode(row);

        if (AppUtil.isDebug() && node == null) {
            AppUtil.logError("cannot find parent node");
        }

        return node.isExpanded();
    }

    public void setExpanded(RowItem row, boolean isExpanded) {
        TreeNode node = root.findNode(row);

        if (AppUtil.isDebug() && node == null) {
            AppUtil.logError("cannot find parent node");
        }
        // Marks the tree dirty so positions are renumbered before the next read.
        dirty = true;
        node.setExpanded(isExpanded);
    }

    /**
     * Retrieve all rows in top level (children not included)
     */
    public Collection getTopLevelRows() {
        List res = new ArrayList();

        for (TreeNode ch : (List<TreeNode>) root.getChildren()) {
            RowItem row = (RowItem) ch.getRow();
            if (row != null) res.add(row);
        }

        return res;
    }

    /**
     * It's not attaching sub-tree as children of row. Instead all nodes from subTree are attached to row
     */
    public void addSubtree(RowItem row, TreeRows subTree) {
        TreeNode node = root.findNode(row);

        if (AppUtil.isDebug() && node == null) {
            AppUtil.logError("cannot find parent node");
        }
        // The subtree's top-level nodes become children of the row's node.
        dirty = true;
        if (subTree instanceof TreeRows) {
            node.addChildren(subTree.root.getChildren());

        } else {
            AppUtil.logError("Not supported operation for this implementation of ITreeRows ");
        }
    }

    public TreeRows getSubtree(RowItem row) {
        rebuildIfDirty();
        // A null row takes the root's children. An unknown row returns null in debug mode and an
        // empty tree otherwise.
        TreeNode node = row == null ? root : root.findNode(row);
        if (AppUtil.isDebug() && node == null) return null;
        TreeRows tree = new TreeRows();

        if (node != null) {
            for (TreeNode sub : (List<TreeNode>) node.getChildren()) {
                tree.root.addChild(sub);
            }
        }

        return tree;
    }

    /**
     * Retrieve parent of row
     *
     * @return parent row of given row. null if row has no parent
     */
    public RowItem getParentRow(RowItem row) {
        rebuildIfDirty();
        List<TreeNode> path = new ArrayList<>();
        root.collectPath(row, path);

        // The path ends with the row, so the entry before it is the parent; for a top-level row
        // that entry is the root, whose row is null.
        if (path.size() > 1) {
            return (RowItem) path.get(path.size() - 2).getRow();
        }
        return null;
    }

    public Collection getAllRows() {
        rebuildIfDirty();
        ArrayList res = new ArrayList();

        root.collectAllRows(res, false);

        return res;
    }

    @Override
    public String treePrefix(RowItem row) {
        rebuildIfDirty();
        StringBuilder sb = new StringBuilder();
        List<TreeNode> path = new ArrayList<>();
        root.collectPath(row, path);
        // Each ancestor between the root and the row adds one character by comparing the row's
        // position with that ancestor's end position. The character is '|' when the ancestor
        // reaches past the row, 'L' when it ends at the row, and a space when it ended earlier. A
        // row with children then gets '-' or '+', unless it is a NoMarkerRow.
        int n = path.size() - 1;
        TreeNode node = path.get(n);
        int level = node.getPosition();

        for (int i = 1; i < n; i++) {
            int lev = path.get(i).getEndPosition();
            if (level < lev) {
                sb.append('|');

            } else if (level == lev) {
                sb.append('L');

            } else {
                sb.append(' ');
            }
        }

        int nch = node.getChildren().size();

        if (nch > 0 && !(row instanceof NoMarkerRow)) {
            sb.append(node.isExpanded() ? '-' : '+');

            // mark every child as continued and the last one as closing the branch
            for (TreeNode ch : (List<TreeNode>) node.getChildren()) {
                ((RowItem) ch.getRow()).setTreeMark("|");
            }
            ((RowItem) ((TreeNode) node.getChildren().get(nch - 1)).getRow()).setTreeMark("L");
        }

        return sb.toString();
    }

    private void rebuildIfDirty() {
        if (!dirty) {
            return;
        }
        // Renumbers positions from 0 at the root.
        root.renumber(0);
        dirty = false;
    }

    /**
     * The Object-typed forms cast to RowItem and delegate, so other types throw
     * ClassCastException.
     */
    public Object remove(int index) {
        return takeRow(index);
    }

    public Object get(int index) {
        return getRow(index);
    }

    public int insertRow(int rowIndex, Object row) {
        return insertRow(rowIndex, (RowItem) row);
    }

    public int addRow(Object row) {
        return addRow((RowItem) row);
    }
}
