/*
 * Paints LabelLineBorder on a 100 × 20 label and reads pixel row 11. It checks that the red line
 * leaves a gap around the label's text, for both centred and right-aligned text.
 */
package veldaren.border;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

class LabelLineBorderTest {
    /** The border painted on a 100 x 20 label, its line's row as '-' and ' '. */
    static String line(JLabel l) {
        l.setForeground(Color.red);
        BufferedImage img = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
        new LabelLineBorder().paintBorder(l, img.getGraphics(), 0, 0, 100, 20);
        StringBuilder row = new StringBuilder();
        for (int x = 0; x < 100; x++) row.append(img.getRGB(x, 11) == Color.red.getRGB() ? '-' : ' ');
        return row.toString();
    }

    @Test
    void lineHasGapForText() {
        JLabel l = new JLabel("Section", SwingConstants.CENTER);
        int left = (100 - l.getFontMetrics(l.getFont()).stringWidth("Section")) / 2 - 3;
        // For text 40 px wide, left is 27: that gives 28 dashes, a 45-pixel gap and 27 dashes, 100
        // in all.
        assertEquals("-".repeat(left + 1) + " ".repeat(99 - 2 * left) + "-".repeat(left), line(l));
    }

    @Test
    void lineLeavesRightAlignedTextClear() {
        JLabel l = new JLabel("Section", SwingConstants.RIGHT);
        int text = l.getFontMetrics(l.getFont()).stringWidth("Section");
        // Column 0 stays blank, as does a gap of the text's width plus one. The line fills 96 −
        // text pixels before the text and two after it.
        assertEquals(" " + "-".repeat(96 - text) + " ".repeat(text + 1) + "--", line(l));
    }
}
