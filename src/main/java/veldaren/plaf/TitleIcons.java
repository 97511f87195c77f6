/*
 * Each icon is a ThemedIcon wrapping a Painted instance, which draws its kind with Graphics calls
 * at paint time, so no image files are read. The getters for the title buttons each map to one
 * fixed kind letter. getAppImage reuses the same painter to render the application badge into an
 * image.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import trader.common.ThemedIcon;

/** The title row's icons, painted in code on a 16 x 16 grid. */
public class TitleIcons {
    static ThemedIcon getCloseIcon(boolean large) { return icon('x'); }

    static ThemedIcon getMaximizeIcon(boolean large) { return icon('M'); }

    static ThemedIcon getRestoreIcon(boolean large) { return icon('R'); }

    static ThemedIcon getMenuIcon(boolean large) { return icon('m'); }

    static ThemedIcon getMinimizeIcon(boolean large) { return icon('_'); }

    /** Kinds: x close, M maximize, R restore, m menu, _ minimize, i/o pushed in/out, v check mark, A application. */
    public static ThemedIcon icon(char kind) { return new ThemedIcon(new Painted(kind)); }

    /**
     * Paints into a new 16 x 16 ARGB image, so the corners outside the rounded square stay
     * transparent. Passing null as the component works because paintIcon never reads it.
     */
    public static Image getAppImage() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics g = img.getGraphics();
        new Painted('A').paintIcon(null, g, 0, 0);
        g.dispose();
        return img;
    }

    private static final class Painted implements Icon {
        private final char kind;

        Painted(char kind) { this.kind = kind; }

        public int getIconWidth() { return 16; }

        public int getIconHeight() { return 16; }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // Drawing happens on a copy, so the translate and color changes stay off the caller's
            // Graphics; the copy is disposed at the end.
            g = g.create();
            g.translate(x, y);
            g.setColor(ThemeColors.scheme().getActiveColor());
            switch (kind) {
                case 'x': g.drawLine(4, 4, 11, 11); g.drawLine(11, 4, 4, 11); break;
                case 'M': g.drawRect(3, 3, 9, 9); g.drawLine(3, 4, 12, 4); break;
                case 'R': g.drawRect(6, 3, 7, 6); g.drawRect(3, 6, 7, 6); break;
                case 'm': g.fillPolygon(new int[] {4, 12, 8}, new int[] {6, 6, 10}, 3); break;
                case '_': g.fillRect(4, 11, 8, 2); break;
                case 'i': g.fillPolygon(new int[] {11, 11, 5}, new int[] {4, 12, 8}, 3); break;
                case 'o': g.fillPolygon(new int[] {5, 5, 11}, new int[] {4, 12, 8}, 3); break;
                case 'v': g.drawPolyline(new int[] {3, 6, 12}, new int[] {4, 7, 1}, 3); break;
                // Any kind not listed above, 'A' included, lands here: a filled rounded square in
                // the active color with a white four-point line across it.
                default:
                    g.fillRoundRect(0, 0, 16, 16, 5, 5);
                    g.setColor(java.awt.Color.white);
                    g.drawPolyline(new int[] {2, 6, 9, 13}, new int[] {12, 7, 10, 3}, 4);
            }
            g.dispose();
        }
    }
}
