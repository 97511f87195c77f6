package trader.action;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/** A named popup menu of text items. */
public class ActionMenu extends JPopupMenu {
	public ActionMenu(String name) {
		super(name);
	}

	public JMenuItem addItem(String text) {
		return add(new JMenuItem(text));
	}
}
