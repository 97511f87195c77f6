/*
 * Opens CustomTablePopupMenu by right-clicking column headers of a TradingPage table shown in a
 * frame. It checks that the P&L colour-code item is shown only for some columns, that clicking it
 * toggles the display setting, and that the column view and reference items resize and sort.
 */
package jclient.popup;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.CustomTable;
import jclient.TradingPage;

import trader.action.DisplayOptions;

/** The header popup, its colour-code item only on P&L columns, and the column view and sort items. */
class CustomTablePopupMenuTest {
	CustomTablePopupMenu popup;

	void rightClick(JTableHeader header, int col) {
		// The press lands 5 px into the column's header rect, with button 3 and the popup-trigger
		// flag set.
		int x = header.getHeaderRect(col).x + 5;
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, x, 5, 1, true, MouseEvent.BUTTON3));
	}

	<T> T item(Class<T> type) {
		// Returns the first popup component of the given type, or null if there is none.
		for (Object c : popup.getComponents()) if (type.isInstance(c)) return type.cast(c);
		return null;
	}

	@Test
	void headerPopup() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			TradingPage page = new TradingPage();
			JTable table = page.getTable();
			JFrame frame = new JFrame();
			// The table is shown in a sized, visible frame so the header has real column rects and
			// the popup can appear.
			frame.add(new JScrollPane(table));
			frame.setSize(1200, 400);
			frame.setVisible(true);
			popup = new CustomTablePopupMenu((CustomTable) table, new DisplayOptions());
			rightClick(table.getTableHeader(), 1);
			assertTrue(popup.isVisible());
			ColorCodePnlMenuItem colorCode = item(ColorCodePnlMenuItem.class);
			// On column 1 the colour-code item is visible, and clicking it flips the shared
			// display setting.
			assertTrue(colorCode.isVisible());
			boolean before = AppContext.getInstance().getSettings().getDisplaySettings().isColorCodePnl();
			colorCode.doClick();
			assertEquals(!before, AppContext.getInstance().getSettings().getDisplaySettings().isColorCodePnl());
			rightClick(table.getTableHeader(), 3);
			// The same item is hidden when the popup opens on column 3.
			assertFalse(colorCode.isVisible());
			table.getColumnModel().getColumn(3).setPreferredWidth(10);
			item(ColumnViewMenu.class).doClick();
			// The column view item resets the shrunken width of 10 to 90.
			assertEquals(90, table.getColumnModel().getColumn(3).getPreferredWidth());
			rightClick(table.getTableHeader(), 15);
			item(ReferenceMenu.class).doClick();
			// The reference item opened on column 15 reorders the rows so that 2002 comes first.
			assertEquals(2002, page.getRowAt(0).getId());
			frame.dispose();
		});
	}
}
