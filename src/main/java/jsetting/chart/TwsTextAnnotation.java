/*
 * Models a text drawn at a chart point (time, price). Text and position are public fields, and the
 * font starts as plain 12-point sans-serif.
 */
package jsetting.chart;

import java.awt.Font;

/** A text at a point (time, price). */
public class TwsTextAnnotation extends TwsChartMarker {
	public String text;
	public double x, y;
	private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

	public TwsTextAnnotation(String text, double x, double y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean isTextAnnotation() { return true; }
	public Font getFont() { return font; }
	public void setFont(Font font) { this.font = font; }
}
