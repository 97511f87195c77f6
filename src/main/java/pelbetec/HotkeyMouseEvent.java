package pelbetec;

import java.awt.event.MouseEvent;

/** A mouse click on a hotkey-bound key, with the click's modifiers. */
public class HotkeyMouseEvent extends HotkeyEvent {
    public HotkeyMouseEvent(MouseEvent e, Object key, int type) { super(key, type, e.getModifiersEx()); }
}
