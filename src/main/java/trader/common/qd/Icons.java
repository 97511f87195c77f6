package trader.common.qd;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Icons of the quote details, painted in code. */
public class Icons {
    /** A page with three lines of text. */
    public static Icon summaryIcon() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.GRAY);
        g.drawRect(3, 1, 10, 13);
        for (int y = 4; y < 13; y += 3) g.drawLine(5, y, 11, y);
        g.dispose();
        return new ImageIcon(img);
    }
}
