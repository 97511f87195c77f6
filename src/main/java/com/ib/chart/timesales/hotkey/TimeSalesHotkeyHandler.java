/*
 * Maps a key to the window's hotkey action and runs that action on the window's contract.
 */
package com.ib.chart.timesales.hotkey;

import java.awt.event.KeyEvent;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import jclient.AppContext;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyEvent;
import trader.common.hotkey.HotkeyHandler;

/** Runs the window's hotkeys on its contract. */
public class TimeSalesHotkeyHandler implements HotkeyHandler {
	private final AppContext app;
	private final TimeSalesWindow window;

	public TimeSalesHotkeyHandler(AppContext app, TimeSalesWindow window) {
		this.app = app;
		this.window = window;
	}

	public boolean handleKey(KeyEvent e) {
		// The key is looked up as a key-pressed event with its extended modifiers; when no action
		// matches, false is returned and the key is left unhandled here.
		HotkeyAction action = window.getHotkeyMgr().getAction(new HotkeyEvent(e.getKeyCode(), KeyEvent.KEY_PRESSED, e.getModifiersEx()));
		if (action == null)
			return false;
		// The contract is made current first, so the action, run with the app and the window, acts
		// on it.
		app.getContractSelection().setCurrentContract(window.getContract());
		action.execute(app, window);
		return true;
	}
}
