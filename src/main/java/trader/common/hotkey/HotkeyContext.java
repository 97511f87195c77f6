package trader.common.hotkey;

import jclient.AppContext;
import pelbetec.HotkeyMgr;

/** Where hotkeys are looked up. */
public class HotkeyContext {
    public static final HotkeyContext DEFAULT = new HotkeyContext();

    public HotkeyMgr getHotkeyMgr() { return AppContext.getInstance().getHotkeyMgr(); }
}
