/*
 * The content gets a gray line border plus an equal margin on every side; the border has zero
 * width when line is false. The content is placed in a window owned by owner. show waits delay,
 * then places the window at the anchor's screen position plus offset and starts a task that
 * disposes it after duration. If the anchor is not showing by then, nothing appears and the hide
 * task never starts.
 */
package feature.ui.popup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JWindow;

import twslaunch.jutils.thread.DelayedTask;

/** A balloon of content beside an anchor, shown after a delay for a time. */
public class BalloonPopup {
	private final JWindow window;
	private final Component anchor;
	private final Point offset;

	public BalloonPopup(Window owner, Component anchor, JComponent content, Point offset, boolean line, int thickness, int margin, boolean modal) {
		this.anchor = anchor;
		this.offset = offset;
		content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY, line ? thickness : 0), BorderFactory.createEmptyBorder(margin, margin, margin, margin)));
		window = new JWindow(owner);
		// The modal flag only decides whether the window can take focus.
		window.setFocusableWindowState(modal);
		window.add(content);
	}

	public void show(int delay, int duration) {
		DelayedTask hide = DelayedTask.create(duration, window::dispose);
		DelayedTask.schedule(delay, () -> {
			if (!anchor.isShowing())
				return;
			Point p = anchor.getLocationOnScreen();
			// Packing before placing sizes the window to its content.
			window.pack();
			window.setLocation(p.x + offset.x, p.y + offset.y);
			window.setVisible(true);
			hide.start();
		});
	}
}
