package jsetting.chart;

import java.awt.Color;

/** Something the user drew on a chart: a line at a value, a line between two points, or a text. */
public abstract class TwsChartMarker {
	private boolean locked;
	private Color color = Color.BLUE;

	public boolean isTextAnnotation() { return false; }
	public boolean isAxisMarker() { return false; }
	public boolean isAnnotation() { return false; }
	public boolean isLocked() { return locked; }
	public void setLocked(boolean locked) { this.locked = locked; }
	public Color getColor() { return color; }
	public void setColor(Color color) { this.color = color; }
}
