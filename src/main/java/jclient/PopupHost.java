package jclient;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import jclient.popup.TickerPopupMenu;
import jclient.selectmenu.ContractMenuFlavour;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionSource;

import trader.common.hotkey.HotkeyContext;

/** A popup hosting named items; showContractMenu shows the ticker popup of a contract row. */
public class PopupHost extends JPopupMenu {
	/** The ticker popup over a window's table, at the mouse. */
	public static TickerPopupMenu showContractMenu(String tag, Window window, JTable table, ContractMenuFlavour flavour) {
		Point p = table.getMousePosition();
		return showContractMenu(table, p == null ? 0 : p.x, p == null ? 0 : p.y);
	}

	/**
	 * Shows the ticker popup of the current page's context for the current contract, if the context
	 * has one (else null). The popup is destroyed once it has closed and its item ran.
	 */
	public static TickerPopupMenu showContractMenu(Component invoker, int x, int y) {
		TickerPopupMenu menu = TickerPopupMenu.create(SelectionSource.DEFAULT, HotkeyContext.DEFAULT, Context.getByPage(AppContext.getInstance().getCurrentPage()));
		if (menu == null) {
			return null;
		}
		menu.addPopupMenuListener(new PopupMenuListener() {
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				SwingUtilities.invokeLater(menu::destroy);
			}

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
		menu.show(invoker, x, y);
		return menu;
	}
}
