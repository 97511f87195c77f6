package feature.blotter.entry;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import trader.common.tag.MenuTags;
import trader.common.tag.TaggedMenu;

/** The popup of a blotter entry with its account submenu. */
public class BlotterEntry extends JPopupMenu {
	private final JMenu accountMenu = new TaggedMenu(MenuTags.ACCOUNT_SELECTION);

	public BlotterEntry() {
		add(accountMenu);
	}

	public JMenu getAccountMenu() {
		return accountMenu;
	}
}
