/*
 * Paints a filled bar in the foreground colour along its top edge. Its preferred height is the
 * thickness, and a layout may stretch its width up to Integer.MAX_VALUE.
 */
package trader.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/** A horizontal line of the given colour and thickness. */
public class SeparatorLine extends JComponent {
    private final int thickness;

    public SeparatorLine(Color color, int thickness) {
        this.thickness = thickness;
        setForeground(color);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(0, thickness);
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(Integer.MAX_VALUE, thickness);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getForeground());
        // The painted height stays at the thickness even when the layout gives the component more
        // room.
        g.fillRect(0, 0, getWidth(), thickness);
    }
}
