package trader.common;

import java.awt.Window;

/** The open windows of a kind; this part of the program keeps no list of them, as nothing reads one. */
public class WindowRegistry {
	public void register(Window w) {
	}
}
