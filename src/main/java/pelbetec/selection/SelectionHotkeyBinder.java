/*
 * Registers itself as key listener on each added component. It forwards every key press to the
 * handler and marks the event consumed when the handler reports it handled. dispose detaches it
 * from all components.
 */
package pelbetec.selection;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import feature.group.GroupManager;
import trader.common.hotkey.HotkeyHandler;

/** Sends the keys typed in the bound components of a context to a hotkey handler. */
public class SelectionHotkeyBinder extends KeyAdapter {
	private final HotkeyHandler handler;
	private final Context context;
	/**
	 * Kept so dispose can remove the listener from each component it was added to.
	 */
	private final List<JComponent> components = new ArrayList<>();
	private GroupManager groupManager;

	public SelectionHotkeyBinder(HotkeyHandler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	public void addComponent(JComponent c) {
		components.add(c);
		c.addKeyListener(this);
	}

	public void setGroupManager(GroupManager groupManager) {
		this.groupManager = groupManager;
	}

	public void keyPressed(KeyEvent e) {
		// Only keys the handler reports handled are consumed; others pass on untouched.
		if (handler.handleKey(e))
			e.consume();
	}

	public void dispose() {
		components.forEach(c -> c.removeKeyListener(this));
		components.clear();
	}
}
