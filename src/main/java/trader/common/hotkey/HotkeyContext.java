package trader.common.hotkey;

import jclient.AppContext;
import jutils.AppUtil;
import pelbetec.HotkeyMgr;

/** Where hotkeys are looked up, and where an action run from them writes its log lines. */
public interface HotkeyContext {
    HotkeyContext DEFAULT = new HotkeyContext() {};

    default HotkeyMgr getHotkeyMgr() { return AppContext.getInstance().getHotkeyMgr(); }

    default void log(String message) { AppUtil.log(message); }
}
