package pelbetec;

import java.util.HashMap;
import java.util.Map;

/** The hotkey bindings: which action a hotkey event runs. */
public class HotkeyMgr {
    private final Map<HotkeyEvent, HotkeyAction> bindings = new HashMap<>();

    public void bind(HotkeyEvent event, HotkeyAction action) { bindings.put(event, action); }

    public HotkeyAction getAction(HotkeyEvent event) { return bindings.get(event); }
}
