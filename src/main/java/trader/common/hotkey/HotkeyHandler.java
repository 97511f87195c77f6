package trader.common.hotkey;

import java.awt.event.KeyEvent;

/** Runs the action bound to a key. */
public interface HotkeyHandler {
	/** True when the key ran an action. */
	boolean handleKey(KeyEvent e);
}
