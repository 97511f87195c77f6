/*
 * Supplies the hotkey handler of whatever object implements it.
 */
package pelbetec;

import trader.common.hotkey.HotkeyHandler;

public interface HotkeyHandlerProvider {
	HotkeyHandler getHotkeyHandler();
}
