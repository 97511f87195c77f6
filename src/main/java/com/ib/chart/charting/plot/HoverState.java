package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;

/** A highlighted area of the chart that shows while the pointer is over it, unless locked. */
public class HoverState {
	private Rectangle2D bounds;
	private boolean visible;
	private boolean locked;

	public Rectangle2D getBounds() { return bounds; }
	public void setBounds(Rectangle2D bounds) { this.bounds = bounds; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isLocked() { return locked; }
	public void setLocked(boolean locked) { this.locked = locked; }
}
