package pelbetec;

import java.awt.event.InputEvent;
import java.util.Objects;

/** A key (column or key name) of a hotkey type pressed with Ctrl/Shift/Alt modifiers; equal events match one binding. */
public class HotkeyEvent {
    private final Object key;
    private final int type;
    private final int modifiers;

    public HotkeyEvent(Object key, int type, int modifiers) {
        this.key = key;
        this.type = type;
        this.modifiers = modifiers & (InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.ALT_DOWN_MASK);
    }

    public boolean equals(Object o) {
        return o instanceof HotkeyEvent e && Objects.equals(key, e.key) && type == e.type && modifiers == e.modifiers;
    }

    public int hashCode() { return Objects.hash(key, type, modifiers); }
}
