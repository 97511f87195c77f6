/*
 * Draws a horizontal rule through the vertical middle of a JLabel and leaves a gap where the
 * label's text sits, so the text appears to interrupt the line. paintBorder measures the text with
 * the label's own font metrics and chooses the gap from the horizontal alignment. It draws in the
 * label's foreground colour, then undoes its translate and restores the colour so the Graphics is
 * handed back as it was received.
 */
package veldaren.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;

import twslaunch.jutils.SharedFlags;

public class LabelLineBorder extends AbstractBorder {

    static public boolean useAltLayout = false;

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        boolean altLayoutGuard = useAltLayout;
        Color oldColor = g.getColor();
        g.translate(x, y);
        // The line sits one pixel below half the height; for h = 20 it is drawn at y = 11.
        int middleY = h / 2 + 1;
        // Only JLabel components are supported; any other component fails this cast.
        JLabel label = (JLabel) c;
        Font font = label.getFont();
        FontMetrics metrics = label.getFontMetrics(font);
        // Null text is measured as an empty string, so no room is reserved for text between the
        // line segments.
        int textWidth = metrics.stringWidth(Objects.toString(label.getText(), ""));
        g.setColor(label.getForeground());
        int textPos = label.getHorizontalAlignment();
        boolean ltr = c.getComponentOrientation().isLeftToRight();
        // RIGHT always counts as right-aligned; TRAILING counts in left-to-right orientation and
        // LEADING in right-to-left.
        boolean rightAligned = textPos == SwingConstants.RIGHT
                || textPos == (ltr ? SwingConstants.TRAILING : SwingConstants.LEADING);
        if (!altLayoutGuard) {
            if (textPos == SwingConstants.CENTER) {
                // Centered text: draw line segments on both sides of the text.
                int leftTextPos = (w - textWidth) / 2;
                // For w = 100 and textWidth = 40, leftTextPos is 30: the lines run 0..27 and
                // 73..100, leaving 3 px on each side of the text at 30..70.
                g.drawLine(0, middleY, leftTextPos - 3, middleY);
                g.drawLine(w - leftTextPos + 3, middleY, w, middleY);
                if (!altLayoutGuard) {
                    g.translate(-x, -y);
                    g.setColor(oldColor);
                    return;
                }
                SharedFlags.flag = !SharedFlags.flag;
            }
            // Text that is not centred is taken to start 2 px in from its edge, and this 2 becomes
            // the offset for both layouts below.
            textPos = 2;
        }
        int leftTextPos = textPos;
        int rightTextPos = textWidth + leftTextPos;
        int rightLimit = w - leftTextPos;
        if (rightAligned) {
            // Right-aligned text ends 2 px from the right edge: the same segments, mirrored.
            g.drawLine(w - leftTextPos, middleY, w + 3, middleY);
            // For w = 100 and textWidth = 40 this draws 98..103 after the text and 1..56 before
            // it, with the text occupying 58..98.
            g.drawLine(w - 1 - rightLimit, middleY, w - 2 - rightTextPos, middleY);
        } else {
            // Left-aligned with w = 100 and textWidth = 40: a short stub from -4 to 1 (clipped at
            // the edge), then the line resumes at 43 and stops at rightLimit 98.
            g.drawLine(-4, middleY, leftTextPos - 1, middleY);
            g.drawLine(rightTextPos + 1, middleY, rightLimit, middleY);
        }
        g.translate(-x, -y);
        g.setColor(oldColor);
    }
}
