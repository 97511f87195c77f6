package pelbetec.selection;

import trader.common.hotkey.HotkeyContext;

/**
 * A selection context built for a hotkey context; the menu takes its hotkey manager from it.
 */
public class HotkeySelectionContext extends SelectionContext {
	public HotkeySelectionContext(HotkeyContext hotkey, Context context, SelectionSource source) {
		super(context, source);
	}
}
