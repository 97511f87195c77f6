/*
 * Builds a TradingPage over the shared contract data and checks its rows and combo tree, the row
 * sum and search queries, the bond columns, selection after collapsing, and the listener link to
 * UI config changes that dispose removes.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

import jcolumn.bondanalytic.DurationColumn;

import jtable.layout.RowValue;

import trader.common.data.table.IdFilter;

/** The watchlist's rows, the tree, the row queries and the bond columns. */
class TradingPageTest {
	/**
	 * A fresh page for each test, because JUnit creates a new instance per test method.
	 */
	final TradingPage page = new TradingPage();

	/**
	 * Linear scan for the row whose id is the given conid; returns -1 if there is none.
	 */
	int row(int conid) {
		for (int i = 0; i < page.getRowCount(); i++) if (page.getRowAt(i).getId() == conid) return i;
		return -1;
	}

	String cell(int row, int col) {
		return ((JLabel) page.getTable().prepareRenderer(page.getTable().getCellRenderer(row, col), row, col)).getText();
	}

	@Test
	void contractRowsTree() {
		assertEquals(8, page.getRowCount());
		int combo = row(5001);
		assertTrue(cell(combo, 0).startsWith("+ ACME-BOLT"));
		Rectangle cell = page.getTable().getCellRect(combo, 0, true);
		// A double click on the collapsed combo row expands it, adding its two leg rows: 8 becomes
		// 10.
		page.getTable().dispatchEvent(new MouseEvent(page.getTable(), MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 2, false, 1));
		assertEquals(10, page.getRowCount());
		assertTrue(cell(combo, 0).startsWith("- "));
		// The legs are drawn as tree branches: "| " for a middle child and "L " for the last one.
		assertEquals("| ACME Acme Corp", cell(combo + 1, 0));
		assertEquals("L BOLT Bolt Industries", cell(combo + 2, 0));
		DurationColumn d = new DurationColumn();
		// The duration sum over all rows is compared with a tolerance of 1e-9.
		assertEquals(12.96, page.sumMatching(d::getDurationValue, r -> true, false), 1e-9);
		assertEquals(2001, page.findRow(new IdFilter(2001)).getId());
		assertNull(page.findRow(new IdFilter(7)));
		page.collapseAll();
		assertEquals(8, page.getRowCount());
		// v gives 2 for 1001, 3 for 1002 and Double.MAX_VALUE for everything else. Both totals are
		// finite, so those MAX_VALUE entries must not reach the sum. With the flag set, the total
		// is 2 + 3 = 5.
		RowValue v = r -> r.getId() == 1001 ? 2 : r.getId() == 1002 ? 3 : Double.MAX_VALUE;
		assertEquals(10, page.sumMatching(v, r -> true, false));
		assertEquals(5, page.sumMatching(v, r -> true, true));
	}

	@Test
	void bondColumns() {
		int b1 = row(2001), b2 = row(2002), stk = row(1001);
		// Bond rows fill columns 5, 9 and 10, and a stock row gives null in those columns.
		assertEquals(5.12, page.getValueAt(b1, 5));
		assertEquals(142.5, page.getValueAt(b1, 9));
		assertEquals("Baa1 (BBB+)", page.getValueAt(b1, 10));
		assertEquals("Aa2", page.getValueAt(b2, 10));
		assertNull(page.getValueAt(stk, 5));
		assertNull(page.getValueAt(stk, 10));
		// The NONE details give a duration of Double.MAX_VALUE, while a null contract gives a null
		// value.
		assertEquals(Double.MAX_VALUE, new DurationColumn().getDurationValue(() -> ContractDetails.NONE));
		assertNull(new DurationColumn().getValue(() -> null));
	}

	@Test
	void selectionOnlyWhileExpanded() {
		ContractSelection sel = AppContext.getInstance().getContractSelection();
		page.getTable().setRowSelectionInterval(row(2001), row(2001));
		// Selecting an expanded row makes it the current contract.
		assertEquals(2001, sel.getCurrentContract().getConid());
		page.collapseAll();
		page.getTable().setRowSelectionInterval(row(1001), row(1001));
		// After collapseAll, a new row selection leaves the current contract as it was.
		assertEquals(2001, sel.getCurrentContract().getConid());
	}

	@Test
	void uiChangeRepaintsUntilDisposed() {
		List<TableModelEvent> events = new ArrayList<>();
		page.addTableModelListener(events::add);
		AppContext.getInstance().getConfig().getUiConfig().fireChanged();
		// One config change produces exactly one table event.
		assertEquals(1, events.size());
		page.dispose();
		page.addTableModelListener(events::add);
		AppContext.getInstance().getConfig().getUiConfig().fireChanged();
		// After dispose, a further config change reaches no listener, not even one added after
		// disposal.
		assertEquals(1, events.size());
	}
}
