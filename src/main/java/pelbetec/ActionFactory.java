package pelbetec;

import java.util.function.Supplier;

import javax.swing.JMenuItem;

import trader.action.HotkeyMenuItemBuilder;
import trader.common.tag.MenuTag;

/**
 * Makes the menu items of one action class, a new action per item.
 */
public class ActionFactory {
	private final Supplier<HotkeyAction> maker;

	public ActionFactory(Supplier<HotkeyAction> maker) {
		this.maker = maker;
	}

	public JMenuItem createMenuItem(HotkeyMgr mgr) {
		HotkeyAction action = maker.get();
		return new HotkeyMenuItemBuilder(mgr, action, action.getLabel()).build();
	}

	public JMenuItem createLabeledMenuItem(HotkeyMgr mgr, MenuTag tag) {
		return new HotkeyMenuItemBuilder(mgr, maker.get(), tag).build();
	}
}
