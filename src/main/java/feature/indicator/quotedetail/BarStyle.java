/*
 * Editable style of one bar part, where the Bar constants hold the defaults.
 */
package feature.indicator.quotedetail;

import java.awt.Color;

/** Value, colour and horizontal fraction of one bar; a line style is drawn one pixel high. */
public class BarStyle {
    private double value;
    private Color color;
    private double widthRatio;
    private final boolean line;

    BarStyle(Color color, double widthRatio, boolean line) {
        this.color = color;
        this.widthRatio = widthRatio;
        this.line = line;
    }

    /**
     * Copies every field, value included, into a new style, so the copy's setters leave this style
     * unchanged.
     */
    public BarStyle createStyle() {
        BarStyle s = new BarStyle(color, widthRatio, line);
        s.value = value;
        return s;
    }

    public double getValue() { return value; }
    public void setValue(double value) { this.value = value; }
    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }
    public double getWidthRatio() { return widthRatio; }
    public void setWidthRatio(double widthRatio) { this.widthRatio = widthRatio; }
    public boolean isLine() { return line; }
}
