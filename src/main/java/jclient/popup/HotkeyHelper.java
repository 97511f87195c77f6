/*
 * Collects a ticker popup's hotkey bindings, applies them to the hotkey manager in onShow and
 * clears them in dispose by binding each event to null.
 */
package jclient.popup;

import java.awt.Component;
import java.awt.Font;
import java.util.LinkedHashMap;
import java.util.Map;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMgr;

/** The popup's trade hotkeys, bound while it is shown and unbound on dispose, and its font. */
class HotkeyHelper {
	private final TickerPopupMenu menu;
	private final Map<HotkeyEvent, HotkeyAction> bindings = new LinkedHashMap<>();
	private HotkeyMgr mgr;

	HotkeyHelper(TickerPopupMenu menu) {
		this.menu = menu;
	}

	void bind(HotkeyMgr mgr, HotkeyEvent event, HotkeyAction action) {
		// Only the latest manager is kept and used for every binding, so bind must come before
		// onShow; a repeated event replaces its action.
		this.mgr = mgr;
		bindings.put(event, action);
	}

	void onShow() {
		bindings.forEach((event, action) -> mgr.bind(event, action));
	}

	void onActivate() {
		menu.requestFocusInWindow();
	}

	void dispose() {
		bindings.keySet().forEach(event -> mgr.bind(event, null));
	}

	void applyFont(Font font) {
		for (Component c : menu.getComponents()) {
			c.setFont(font);
		}
	}
}
