/*
 * Joins a title with the labels of menus to form the text of a titled border.
 */
package trader.common;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import trader.action.ActionMenu;

/** A titled line border over a panel, whose title names the panel's menus. */
public class MenuBorders {
	private final String title;

	private MenuBorders(String title) {
		this.title = title;
	}

	public static MenuBorders create(String title, ActionMenu[] menus, boolean top, boolean line) {
		StringBuilder text = new StringBuilder(title);
		// Each label is followed by a space, and nothing separates the title from the first label,
		// so title Edit with menus A and B gives "EditA B ".
		for (ActionMenu m : menus)
			text.append(m.getLabel()).append(' ');
		return new MenuBorders(text.toString());
	}

	public Border toBorder(boolean etched) {
		// When etched, the title sits on an etched line; otherwise it sits on an empty border and
		// shows only the title.
		return BorderFactory.createTitledBorder(etched ? BorderFactory.createEtchedBorder() : BorderFactory.createEmptyBorder(), title);
	}
}
