/*
 * Checks that populating a ticker popup a second time adds no entries, and that destroying the
 * menu clears its entries and tags so a later populate rebuilds them. The populator and its
 * MenuBuilder come from the shared AppContext.
 */
package feature.selector;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.selector.menu.MenuBuilder;
import jclient.AppContext;
import jclient.popup.TickerPopupMenu;

class MenuPopulatorTest {
	@Test
	void secondPopulateAddsNothingAndReleaseAllowsAnother() throws Exception {
		MenuPopulator pop = AppContext.getInstance().getMenuServices().getMenuPopulator();
		MenuBuilder builder = MenuPopulator.getMenuBuilder(pop);
		TickerPopupMenu[] menu = new TickerPopupMenu[1];
		// The menu is created on the event thread. The empty task that follows waits until
		// everything that creation queued on that thread has run, so the entries exist before they
		// are read.
		SwingUtilities.invokeAndWait(() -> menu[0] = TickerPopupMenu.createDefault());
		SwingUtilities.invokeAndWait(() -> { });
		// The tags client property is expected to list the two top-level entries in insertion
		// order.
		List<String> tags = (List<String>) menu[0].getClientProperty(MenuBuilder.TAGS);
		assertEquals(List.of("Ticker_details", "Account_selection"), tags);
		int prices = builder.getEntries(menu[0].getPriceMenu().getPopupMenu()).size();
		assertEquals(3, prices);

		MenuSelector again = new MenuSelector();
		// A second populate with a new selector must not duplicate entries, so the count stays at
		// two.
		pop.populateTickerPopup(menu[0], again);
		assertEquals(2, builder.getEntries(menu[0]).size());
		// Destroying the selector alone does not remove entries from the menu.
		again.destroy();
		assertEquals(2, builder.getEntries(menu[0]).size(), "an element the selector never refreshed stays");

		// Destroying the menu empties its entries and removes the tags property. Populating again
		// then restores both levels: two top-level entries and three price entries.
		SwingUtilities.invokeAndWait(menu[0]::destroy);
		assertTrue(builder.getEntries(menu[0]).isEmpty());
		assertNull(menu[0].getClientProperty(MenuBuilder.TAGS));
		pop.populateTickerPopup(menu[0], again);
		assertEquals(2, builder.getEntries(menu[0]).size());
		assertEquals(3, builder.getEntries(menu[0].getPriceMenu().getPopupMenu()).size());
	}
}
