package jclient.page;

import pelbetec.HotkeyAction;
import pelbetec.ToolAction;

/** Commands a page runs on its current contract. */
public class PageCommands {
    public static final HotkeyAction TRANSMIT = new ToolAction("Transmit") {};
    public static final HotkeyAction SUBSCRIPTION = new ToolAction("Subscription") {};
}
