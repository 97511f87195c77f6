/*
 * Exercises the time-and-sales window end to end. Each test opens a window through the popup
 * action for a contract, usually moves it with history to a fixed five-minute period, and then
 * checks the title, rows, navigation, columns, chart pane, subscription buttons, hotkeys or status
 * label. The helpers edt, open and history do all UI work on the event thread and flush the queue
 * after it. label, find and quoteTable search the component tree depth first. OrderAnnotation runs
 * the Order 1 test before the unannotated ones, because it expects its first window to show a tip
 * that, by the test's name, appears once per process. Some tests undo their changes to column
 * order or time-zone settings, because the order test expects such settings to carry over to
 * windows opened later.
 */
package com.ib.chart.timesales.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.ib.chart.timesales.columns.DateTimeColumn;

import feature.group.GroupSelection;
import feature.mdbuttons.ButtonsView;
import jclient.AppContext;
import jclient.ContractDetails;
import jclient.popup.TickerPopupMenu;
import jclient.record.AccessLevels;
import jclient.record.IAccessLevelListener;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyEvent;
import pelbetec.TimeAndSalesAction;
import solleza.xml.HmdsServer;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TimeSalesWindowTest {
	/**
	 * START below starts from a weekday at HmdsServer.OPEN in the system zone and adds 1500000 ms
	 * (25 minutes); history shows the 300000 ms that follow it.
	 */
	static final AppContext APP = AppContext.getInstance();
	/** Ticks of 1001 at 1526 s and 1582 s after the open fall in the 5 minutes from 1500 s. */
	static final long START = weekday().atTime(HmdsServer.OPEN).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + 1500000;

	static LocalDate weekday() {
		LocalDate d = LocalDate.now().minusDays(7);
		// Seven days back always lands on the same weekday as today. A Saturday minus two days
		// gives Thursday and a Sunday gives Friday, so the result is never a weekend day.
		return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? d.minusDays(2) : d;
	}

	static ContractDetails cd(int conid) {
		return APP.getContracts().findByConId(conid);
	}

	static void edt(Runnable r) throws Exception {
		// The task waits until r has finished.
		SwingUtilities.invokeAndWait(r);
		// The second, empty task returns only after everything r queued, such as invokeLater tasks
		// or repaints, has run ahead of it.
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Opens a window from the popup item for the contract, then shows the test period. */
	static TimeSalesWindow open(int conid) throws Exception {
		AtomicReference<TimeSalesWindow> w = new AtomicReference<>();
		edt(() -> {
			// The action opens a window for the current contract, so the selection is set first.
			APP.getContractSelection().setCurrentContract(cd(conid));
			new TimeAndSalesAction().execute(APP, null);
			// Scans all windows and keeps the last displayable TimeSalesWindow in the list, so
			// windows already disposed are skipped; if none matches, open returns null.
			for (Window x : Window.getWindows())
				if (x instanceof TimeSalesWindow && x.isDisplayable()) w.set((TimeSalesWindow) x);
		});
		return w.get();
	}

	static TimeSalesWindow history(int conid) throws Exception {
		TimeSalesWindow w = open(conid);
		// Moves the window from live mode to the five-minute period starting at START.
		edt(() -> w.showContractAt(cd(conid), START, 300000, null, true));
		return w;
	}

	static Object cell(TimeSalesWindow w, int row, int col) {
		return TimeSalesWindow.getTable(w).getValueAt(row, col);
	}

	static JLabel label(Container c, String text) {
		for (Component k : c.getComponents()) {
			// The text must not be null, since equals is called on it. A JLabel at this level is
			// matched before the children of later siblings are searched, and null means no label
			// anywhere below c has that text.
			if (k instanceof JLabel && text.equals(((JLabel) k).getText()))
				return (JLabel) k;
			JLabel l = k instanceof Container ? label((Container) k, text) : null;
			if (l != null)
				return l;
		}
		return null;
	}

	static Component find(Container c, Class<?> type) {
		for (Component k : c.getComponents()) {
			// A component is tested itself before its children are searched, and the first match
			// in depth-first order wins; null if there is none.
			Component f = type.isInstance(k) ? k : k instanceof Container ? find((Container) k, type) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	/** The quote row's table. */
	static JTable quoteTable(Container c) {
		for (Component k : c.getComponents()) {
			// The quote table is told apart from the trades table by its first column, which is
			// named Symbol.
			if (k instanceof JTable && "Symbol".equals(((JTable) k).getColumnName(0)))
				return (JTable) k;
			JTable t = k instanceof Container ? quoteTable((Container) k) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	@Test
	@Order(1)
	void tipShowsOncePerProcess() throws Exception {
		TimeSalesWindow first = open(1001);
		TimeSalesWindow second = open(1002);
		// Both windows exist before the 900 ms wait, so the tip has had time to appear; afterwards
		// the first window must own a visible JWindow and the second must own no window.
		Thread.sleep(900);
		edt(() -> {});
		assertTrue(first.getOwnedWindows()[0] instanceof JWindow && first.getOwnedWindows()[0].isVisible());
		assertEquals(0, second.getOwnedWindows().length);
	}

	@Test
	void opensFromThePopupItem() throws Exception {
		TimeSalesWindow w = open(1001);
		assertTrue(w.isVisible());
		// Before a period is chosen, the title shows a start time and Live. After showContractAt
		// it shows a date and a start-to-end time range.
		assertTrue(w.getTitle().matches("ACME - \\[\\d\\d:\\d\\d\\.\\.\\.Live\\] \\S+ - Time & Sales"), w.getTitle());
		edt(() -> w.showContractAt(cd(1001), START, 300000, null, true));
		assertTrue(w.getTitle().matches("ACME - \\d\\d/\\d\\d \\[\\d\\d:\\d\\d\\.\\.\\.\\d\\d:\\d\\d\\] .*"), w.getTitle());
		// The test period holds three trades, and row 0 is checked through the strings the table
		// returns in columns 1 to 3.
		assertEquals(3, TimeSalesWindow.getTable(w).getRowCount());
		assertEquals("48.13", cell(w, 0, 1));
		assertEquals("1500", cell(w, 0, 2));
		assertEquals("NYSE", cell(w, 0, 3));
	}

	@Test
	void changesTheContract() throws Exception {
		TimeSalesWindow w = history(1001);
		// A group selection and onContractChanged both switch the window's contract, and the quote
		// table's first cell follows the group change.
		edt(() -> w.setGroupSelection(new GroupSelection(cd(1002))));
		assertSame(cd(1002), w.getContract());
		assertEquals("BOLT", quoteTable(w).getValueAt(0, 0));
		edt(() -> w.onContractChanged(cd(1003), null));
		assertSame(cd(1003), w.getContract());
	}

	@Test
	void navigatesInTime() throws Exception {
		TimeSalesWindow w = history(1001);
		// The previous period has no trades, and the next one brings the three back. scrollToTime
		// is expected to select row 1 for START + 80 s and row 0 for START + 26 s, and onNow
		// returns the title to live mode.
		edt(w::onPrevBar);
		assertEquals(0, TimeSalesWindow.getTable(w).getRowCount());
		edt(w::onNextBar);
		assertEquals(3, TimeSalesWindow.getTable(w).getRowCount());
		edt(() -> w.scrollToTime(START + 80000));
		assertEquals(1, TimeSalesWindow.getTable(w).getSelectedRow());
		edt(() -> w.scrollToTime(START + 26000));
		assertEquals(0, TimeSalesWindow.getTable(w).getSelectedRow());
		edt(w::onNow);
		assertTrue(w.getTitle().contains("...Live]"));
	}

	@Test
	void reversesAndShowsColumns() throws Exception {
		TimeSalesWindow w = history(1001);
		Object first = cell(w, 0, 0);
		// A click at x = 5 on the header hits column 0 and reverses the order, so the first cell
		// moves to row 2 of 3 and the time header gains the mark shown in the expected text.
		edt(() -> w.handleHeaderClick(new MouseEvent(TimeSalesWindow.getTable(w).getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		assertEquals(first, cell(w, 2, 0));
		assertEquals("Time \u25bc", TimeSalesWindow.getTable(w).getColumnModel().getColumn(0).getHeaderValue().toString());
		edt(w::onShowBidAskColumns);
		// Showing the bid and ask columns puts Bid at index 3, and hiding them removes it.
		assertEquals("Bid", TimeSalesWindow.getTable(w).getColumnName(3));
		edt(w::onHideBidAskColumns);
		assertNotEquals("Bid", TimeSalesWindow.getTable(w).getColumnName(3));
		// Flips the order back, since the reversal is expected to carry over to windows opened
		// later.
		edt(w::onReverse);
	}

	@Test
	void chartPaneAboveTheTable() throws Exception {
		TimeSalesWindow w = history(1001);
		assertTrue(TimeSalesWindow.getChartPanel(w).getParent() instanceof JSplitPane);
		// A double click (click count 2) on the table loads chart data. A click at the chart
		// pane's right edge, sent through its first mouse listener, must then select the last of
		// the three rows.
		edt(() -> TimeSalesWindow.handleRowClick(w, new MouseEvent(TimeSalesWindow.getTable(w), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
		assertTrue(w.hasChartData());
		TimeSalesChartPanel pane = TimeSalesWindow.getChartPanel(w);
		edt(() -> pane.getMouseListeners()[0].mouseClicked(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, pane.getWidth(), 5, 1, false)));
		assertEquals(2, TimeSalesWindow.getTable(w).getSelectedRow(), "a click at the right end scrolls to the last trade");
		// Hiding the chart takes the pane out of the split pane and gives it zero preferred
		// height; it is shown again afterwards.
		edt(() -> TimeSalesWindow.getChartPanel(w).setChartShown(false));
		assertFalse(TimeSalesWindow.getChartPanel(w).getParent() instanceof JSplitPane);
		assertEquals(0, TimeSalesWindow.getChartPanel(w).getPreferredSize().height);
		edt(() -> TimeSalesWindow.getChartPanel(w).setChartShown(true));
	}

	@Test
	void zoneOfTheContractArrivesLater() throws Exception {
		TimeSalesWindow w = history(3001);
		// Once history returns, the title must carry the short standard-time display name of the
		// America/Chicago zone for contract 3001.
		assertTrue(w.getTitle().contains(java.util.TimeZone.getTimeZone("America/Chicago").getDisplayName(false, java.util.TimeZone.SHORT)), w.getTitle());
	}

	@Test
	void subscriptionButtonsFollowAccess() throws Exception {
		// Contract 2001 shows the subscription buttons. Switching to 1001 hides them, and a
		// GRANTED access event for 1001 keeps them hidden.
		TimeSalesWindow w = history(2001);
		Component buttons = find(w.getContentPane(), ButtonsView.class);
		assertTrue(buttons.isVisible());
		edt(() -> w.setGroupSelection(new GroupSelection(cd(1001))));
		assertFalse(buttons.isVisible(), "hidden for a contract with access");
		edt(() -> AccessLevels.fireChanged(cd(1001), IAccessLevelListener.Action.GRANTED));
		assertFalse(buttons.isVisible());
	}

	@Test
	void restoresTheOrderAndCloses() throws Exception {
		TimeSalesWindow w = history(1001);
		edt(w::onReverse);
		edt(w::onClose);
		// onClose disposes the window; the later closeWindow(false) and dispose calls on the same
		// window are expected to run without throwing.
		assertTrue(w.isDisposed());
		assertFalse(w.isDisplayable());
		edt(() -> w.closeWindow(false));
		edt(w::dispose);
		// The reversal made before closing carries over, so the trade shown in row 0 by default
		// sits in row 2 of the new window.
		TimeSalesWindow again = history(1001);
		assertEquals("48.13", cell(again, 2, 1), "newest first again");
		edt(again::toggleTimeZoneFlag);
		edt(again::onClose);
		// After the time-zone flag is toggled, the window closed and the override turned off, the
		// third window still shows the reversed order, and its time column uses the TWS zone.
		APP.getTimeSalesConfig().setOverrideTimeZone(false);
		TimeSalesWindow third = history(1001);
		assertEquals("48.13", cell(third, 2, 1));
		assertTrue(((DateTimeColumn) TimeSalesWindow.getTableModel(third).getColumn(0, -1)).usesTwsTimeZone());
		// Reverses the order and toggles the flag again before closing, so the settings are back
		// where they started.
		edt(third::onReverse);
		edt(third::toggleTimeZoneFlag);
		edt(third::onClose);
	}

	@Test
	void selectionAndHotkeys() throws Exception {
		TimeSalesWindow w = history(1002);
		AtomicReference<ContractDetails> ran = new AtomicReference<>();
		// The Ctrl+T binding records the current contract when it runs. Pressing Ctrl+T straight
		// on the quote table's key listeners must run it with contract 1002 selected.
		w.getHotkeyMgr().bind(new HotkeyEvent(KeyEvent.VK_T, KeyEvent.KEY_PRESSED, KeyEvent.CTRL_DOWN_MASK), new HotkeyAction("t", null) {
			public void execute(AppContext context, Component component) {
				ran.set(context.getContractSelection().getCurrentContract());
			}
		});
		edt(() -> {
			Component t = quoteTable(w);
			for (java.awt.event.KeyListener l : t.getKeyListeners())
				l.keyPressed(new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_T, 't'));
		});
		assertSame(cd(1002), ran.get());
		// The popup is found as the first element of the default menu selection path, and clearing
		// that path closes it.
		edt(() -> w.showContextMenu("", null));
		MenuSelectionManager menus = MenuSelectionManager.defaultManager();
		assertTrue(menus.getSelectedPath()[0] instanceof TickerPopupMenu);
		edt(menus::clearSelectedPath);
	}

	@Test
	void statusLine() throws Exception {
		TimeSalesWindow w = history(1001);
		// Moving to the empty previous period shows a red-backed label with the no-data text in
		// the layered pane; moving back must remove it, so label finds nothing.
		edt(w::onPrevBar);
		JLabel l = label(w.getLayeredPane(), "HMDS query returned no data");
		assertEquals(Color.RED, l.getBackground());
		edt(w::onNextBar);
		assertNull(label(w.getLayeredPane(), "HMDS query returned no data"));
	}
}
