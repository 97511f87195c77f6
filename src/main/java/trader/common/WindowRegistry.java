package trader.common;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The open windows of a kind; a window leaves once it is closed. */
public class WindowRegistry {
	private final List<Window> windows = new CopyOnWriteArrayList<>();

	public void register(Window w) {
		windows.add(w);
		w.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				windows.remove(w);
			}
		});
	}

	public List<Window> getWindows() {
		return windows;
	}
}
