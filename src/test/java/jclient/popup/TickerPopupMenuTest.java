/*
 * Builds ticker popup menus in their full and lite versions and checks their submenus and where
 * Market Depth sits. It also checks that the menu is torn down after it closes, that Edit is
 * disabled for a read-only contract, and that create returns null for the time-and-sales context.
 * Menus are built on the event thread through onEdt.
 */
package jclient.popup;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.PopupHost;
import jclient.action.ui2menu.AnalyticsMenu;
import jsetting.Settings;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionSource;
import trader.common.hotkey.HotkeyContext;
import trader.common.tag.MenuTags;

class TickerPopupMenuTest {
	/**
	 * Looked up once from the shared registry when the class loads.
	 */
	private static final ContractDetails ACME = AppContext.getInstance().getContractRegistry().getContract(1001);

	/**
	 * The lite flag is written straight into shared settings, so it is reset after each test.
	 */
	@AfterEach
	void fullVersion() throws Exception {
		setting("liteVersion", "false");
	}

	/**
	 * Writes the key directly into Settings' private Properties field through reflection.
	 */
	static void setting(String key, String value) throws Exception {
		Field f = Settings.class.getDeclaredField("props");
		f.setAccessible(true);
		((Properties) f.get(AppContext.getInstance().getSettings())).setProperty(key, value);
	}

	/**
	 * Keeps only JMenuItem components, which include submenus, so separators drop out.
	 */
	static List<String> texts(Component[] items) {
		return Arrays.stream(items).filter(c -> c instanceof JMenuItem).map(c -> ((JMenuItem) c).getText()).collect(Collectors.toList());
	}

	/**
	 * Runs the supplier on the event thread and passes its value back through an AtomicReference.
	 */
	static <T> T onEdt(java.util.function.Supplier<T> s) throws Exception {
		AtomicReference<T> r = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> r.set(s.get()));
		return r.get();
	}

	@Test
	void fullAndLiteMenusOnTradingPage() throws Exception {
		JTable table = new JTable(1, 1);
		// The table sits in a visible frame so the popup has an invoker on screen at 5,5.
		JFrame frame = onEdt(() -> { JFrame f = new JFrame(); f.add(table); f.pack(); f.setVisible(true); return f; });
		AppContext.getInstance().getContractSelection().setCurrentContract(ACME);
		TickerPopupMenu full = onEdt(() -> PopupHost.showContractMenu(table, 5, 5));
		List<String> top = texts(full.getComponents());
		for (String tag : List.of(MenuTags.TRADING_TOOLS.getText(), MenuTags.INFO_TOOLS.getText(), MenuTags.ORDERS.getText(), MenuTags.DETAILS.getText(), MenuTags.EXECUTIONS.getText())) {
			assertTrue(top.contains(tag), tag);
		}
		// In the full version, Market Depth is under Info Tools and not under Trading Tools.
		assertTrue(texts(full.getInfoToolsMenu().getMenuComponents()).contains("Market Depth"));
		assertFalse(texts(full.getTradingToolsMenu().getMenuComponents()).contains("Market Depth"));
		assertTrue(full.getEditMenu().isEnabled(), "Edit on a writable contract");
		assertEquals(MenuTags.ANALYTICS.getText(), full.getAnalyticsMenu().getText());
		// Hiding the menu, then running an empty task, lets the work queued by closing finish. The
		// test expects the first Details item to have lost its action, showing the menu was
		// destroyed.
		onEdt(() -> { full.setVisible(false); return null; });
		onEdt(() -> null);
		assertNull(full.getDetailsMenu().getItem(0).getAction(), "destroyed after closing");

		setting("liteVersion", "true");
		TickerPopupMenu lite = onEdt(TickerPopupMenu::createDefault);
		// In the lite version the Orders menu is dropped, Info Tools takes the lite tag, Market
		// Depth moves to Trading Tools and the analytics menu sits inside Info Tools.
		assertFalse(texts(lite.getComponents()).contains(MenuTags.ORDERS.getText()));
		assertEquals(MenuTags.INFO_TOOLS_LITE.getText(), lite.getInfoToolsMenu().getText());
		assertTrue(texts(lite.getTradingToolsMenu().getMenuComponents()).contains("Market Depth"));
		assertTrue(Arrays.stream(lite.getInfoToolsMenu().getMenuComponents()).anyMatch(c -> c instanceof AnalyticsMenu));
		onEdt(() -> { frame.dispose(); return null; });
	}

	@Test
	void readOnlyContractDisablesEdit() throws Exception {
		ContractDetails readOnly = new ContractDetails(Map.of("conid", "9", "secType", "STK", "readOnly", "true"));
		AppContext.getInstance().getContractSelection().setCurrentContract(readOnly);
		TickerPopupMenu menu = onEdt(TickerPopupMenu::createDefault);
		// refresh is expected to read the current contract's readOnly flag and disable Edit.
		onEdt(() -> { menu.refresh(); return null; });
		JMenu edit = menu.getEditMenu();
		assertFalse(edit.isEnabled());
	}

	@Test
	void createReturnsNullWhereNoTickerPopup() {
		// For the time-and-sales context, no ticker popup is built and create returns null.
		assertNull(TickerPopupMenu.create(SelectionSource.DEFAULT, HotkeyContext.DEFAULT, Context.TIME_AND_SALES));
	}
}
