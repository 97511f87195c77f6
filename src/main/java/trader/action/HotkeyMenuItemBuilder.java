/*
 * Wraps a hotkey action in a menu item; each build call returns a new item labelled with the given
 * text or the tag's text.
 */
package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.common.tag.MenuTag;

/**
 * Builds a menu item whose action runs a hotkey action, the same action the manager's hotkeys run.
 */
public class HotkeyMenuItemBuilder {
	private final HotkeyAction action;
	private final String label;

	public HotkeyMenuItemBuilder(HotkeyMgr mgr, HotkeyAction action, String label) {
		this.action = action;
		this.label = label;
	}

	public HotkeyMenuItemBuilder(HotkeyMgr mgr, HotkeyAction action, MenuTag tag) {
		this(mgr, action, tag.getText());
	}

	public JMenuItem build() {
		return new JMenuItem(new AbstractAction(label) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Passes the event's source, the menu item itself, as the component the hotkey
				// action runs against, along with the application context.
				action.execute(AppContext.getInstance(), (Component) e.getSource());
			}
		});
	}
}
