package jtable.basic;

import java.awt.event.MouseEvent;

/** A mouse press, to tell a click (release near it) from a drag. */
public class MousePress {
    private static final int SLOP = 2;
    private final int x;
    private final int y;

    public MousePress(MouseEvent e) {
        x = e.getX();
        y = e.getY();
    }

    public boolean isClick(MouseEvent release) {
        return Math.abs(release.getX() - x) <= SLOP && Math.abs(release.getY() - y) <= SLOP;
    }
}
