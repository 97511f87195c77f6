package twslaunch.jutils;

import trader.common.hotkey.HotkeyContext;

/** A context whose log lines go to a window of their own. */
public interface LogOutput extends HotkeyContext {
    void log(String message);
}
