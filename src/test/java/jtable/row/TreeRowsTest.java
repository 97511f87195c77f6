/*
 * Builds one small tree of client rows and checks TreeRows' visible-row indexing, expand and
 * collapse, tree prefixes, levels, moving and removing rows. The constructor lays out roots a, b
 * and c, with a1 and a2 under a and a21 under a2. JUnit makes a new instance for each test, so
 * each test starts from this collapsed tree.
 */
package jtable.row;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import jclient.ClientRow;
import jclient.ContractDetails;

class TreeRowsTest {
	static ClientRow row(int id) {
		return new ClientRow(new ContractDetails(Map.of("conid", "" + id)));
	}

	final ClientRow a = row(1), b = row(2), c = row(3), a1 = row(11), a2 = row(12), a21 = row(121);
	final TreeRows rows = new TreeRows();

	TreeRowsTest() {
		rows.addRow(a);
		rows.addRow(b);
		rows.addRow(c);
		rows.addChild(a, a1);
		rows.addChild(a, a2);
		rows.addChild(a2, a21);
	}

	@Test
	void expandCollapseAndPrefix() {
		// size counts only visible rows, which here are the three collapsed roots, while getRows
		// holds all six.
		assertEquals(3, rows.size());
		assertEquals(6, rows.getRows().size());
		rows.setExpanded(a, true);
		rows.setExpanded(a2, true);
		assertEquals(6, rows.size());
		assertSame(a2, rows.getRow(2));
		assertEquals(3, rows.indexOf(a21));
		assertEquals("|", rows.treePrefix(a1));
		assertEquals("L-", rows.treePrefix(a2));
		assertEquals(" L", rows.treePrefix(a21));
		rows.setExpanded(a2, false);
		// With a2 collapsed, a21 is hidden, yet the index of its parent is still found.
		assertEquals(rows.indexOf(a2), rows.indexOfParent(a21));
		assertSame(a2, rows.getParentRow(a21));
		assertEquals(0, rows.levelOf(a));
		assertEquals(2, rows.levelOf(a21));
		assertEquals(-1, rows.levelOf(row(9)));
	}

	@Test
	void relocateSubtreeAndRemove() {
		// Inserting c, which is already present, moves it to the front: the total stays at six
		// rather than growing.
		rows.insertRow(0, c);
		assertEquals(6, rows.getRows().size());
		assertSame(c, rows.getRow(0));
		rows.setExpanded(a, true);
		TreeRows sub = rows.getSubtree(a);
		assertEquals(3, sub.getRows().size());
		assertEquals(6, rows.getRows().size());
		assertTrue(rows.remove(a));
		assertTrue(a.isExpanded() && a1.isExpanded() && !a21.isExpanded());
		assertEquals(2, rows.size());
	}
}
