/*
 * Checks the comparable-bonds column class. It covers the static column-id sets for each
 * ColIdType, the full and compliance-required id lists, and one column built for
 * ColumnIds.COLUMN_T at index 4, whose position, header, row order on a TradingPage and per-row
 * values are asserted.
 */
package jcolumn.bond.muni;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import jclient.TradingPage;

import jsecdef.ColumnIds;

import trader.order.confirm.muni.BaseBondsPanel.ColIdType;

/** The comparable-bonds columns: the id sets, values by lookup and sorting on the trading page. */
class ComparableBondsColumnTest {
	@Test
	void idSetsValuesAndSorting() {
		assertArrayEquals(new int[]{813, 814, 815, 816, 817, 818, 819}, ComparableBondsColumn.getColumnIds(ColIdType.COMMON_ALLOWED));
		assertArrayEquals(new int[]{801, 802, 811, 812, 813}, ComparableBondsColumn.getColumnIdsByType(ColIdType.COMPARABLE));
		assertEquals(20, ComparableBondsColumn.getAllColumnIds().length);
		assertArrayEquals(new int[]{801, 802, 813}, ComparableBondsColumn.getComplianceRequiredColumnIds());
		ComparableBondsColumn last = new ComparableBondsColumn(ColumnIds.COLUMN_T, 4);
		assertEquals(2204, last.getPosition());
		assertEquals("Last Trade Price", last.getHeaderText());
		TradingPage page = new TradingPage();
		// Handing the column to the page reorders its rows. 2002 (98.75) comes before 2001
		// (101.375), so the two priced rows come out in rising value, and 1001 follows them.
		page.handle(last);
		assertEquals(2002, page.getRowAt(0).getId());
		assertEquals(98.75, last.getValue(page.getRowAt(0)));
		assertEquals(2001, page.getRowAt(1).getId());
		assertEquals(101.375, last.getValue(page.getRowAt(1)));
		assertEquals(1001, page.getRowAt(2).getId());
	}
}
