package jtable.basic;

import java.awt.event.MouseEvent;

/** A mouse press; a release of the same button near it makes a click. */
public class MousePress {
	private final MouseEvent press;

	public MousePress(MouseEvent press) {
		this.press = press;
	}

	public boolean isClick(MouseEvent release) {
		return release.getButton() == press.getButton() && Math.abs(release.getX() - press.getX()) <= 3
				&& Math.abs(release.getY() - press.getY()) <= 3;
	}
}
