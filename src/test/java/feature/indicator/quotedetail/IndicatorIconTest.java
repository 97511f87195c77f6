/*
 * Checks the pixels that BarIndicator and CandleIndicator draw into their icons. Bars stand on a 1
 * px baseline and are scaled to the top bar, the same icon object comes back and is redrawn on
 * each call, and the candle places the current range inside the total range. rgb reads one pixel
 * from the icon's image, which the test treats as an ImageIcon backed by a BufferedImage, and 0
 * marks a pixel where nothing is drawn.
 */
package feature.indicator.quotedetail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

/** The icon geometry the indicators document. */
class IndicatorIconTest {
    private static int rgb(Icon icon, int x, int y) {
        return ((BufferedImage) ((ImageIcon) icon).getImage()).getRGB(x, y);
    }

    @Test
    void barsStandOnTheBottomScaledToTheTopBar() {
        BarIndicator bars = new BarIndicator();
        bars.setBarWidth(Bar.TOP_BAR, 10);
        bars.setBarWidth(Bar.NARROW_BAR, 8);
        // With the top bar at width 10, the narrow bar of 8 is 8/10 of the top bar's 40 px, 32 px,
        // so it reaches from the bottom up to y 18 (50 - 32). The top line at 40 px sits at y 10.
        Icon icon = bars.getIcon(new Dimension(20, 50));
        assertEquals(Color.YELLOW.getRGB(), rgb(icon, 10, 10)); // the top line at 40 px
        assertEquals(0, rgb(icon, 10, 9));
        assertEquals(0, rgb(icon, 10, 17));
        assertEquals(Color.LIGHT_GRAY.getRGB(), rgb(icon, 10, 18)); // the narrow bar is 32 px
        assertEquals(Color.GRAY.getRGB(), rgb(icon, 0, 49)); // the 1 px baseline
        assertEquals(0, rgb(icon, 0, 48));

        bars.setBarWidth(Bar.NARROW_BAR, 20);
        // A narrow bar of 20, wider than the top bar's 10, fills the full height, and getIcon
        // returns the same icon object with its image redrawn.
        assertSame(icon, bars.getIcon(new Dimension(20, 50)));
        assertEquals(Color.LIGHT_GRAY.getRGB(), rgb(icon, 10, 0)); // the narrow bar fills all 50 px
        assertEquals(Color.YELLOW.getRGB(), rgb(icon, 3, 25));

        bars.setBarWidth(Bar.NARROW_BAR, 8); // the day volume falls: the old, taller bar is gone
        // Redrawing at 8 must clear the earlier pixels, so y 0 is empty again while the bar starts
        // at y 18 as before.
        bars.getIcon(new Dimension(20, 50));
        assertEquals(0, rgb(icon, 10, 0));
        assertEquals(Color.LIGHT_GRAY.getRGB(), rgb(icon, 10, 18));
    }

    @Test
    void candleWickShowsTheCurrentRangeInTheTotalRange() {
        CandleIndicator candle = new CandleIndicator();
        candle.setCandleWidth(6);
        Icon icon = candle.getIcon(new Dimension(20, 20));
        assertEquals(Color.BLACK.getRGB(), rgb(icon, 8, 10)); // no ranges: background only

        candle.setTotalRange(new PriceRange(100, 110));
        candle.setCurrentRange(new PriceRange(103, 108));
        candle.getIcon(new Dimension(20, 20));
        // With a total range of 100 to 110 and a current range of 103 to 108 in a 20 px icon, the
        // test expects gray at x 8 on rows 3 and 14, white at the wick's corners, and black
        // background beside it.
        assertEquals(Color.GRAY.getRGB(), rgb(icon, 8, 3));
        assertEquals(Color.WHITE.getRGB(), rgb(icon, 2, 4)); // wick y 4, height 10
        assertEquals(Color.WHITE.getRGB(), rgb(icon, 17, 13));
        assertEquals(Color.GRAY.getRGB(), rgb(icon, 8, 14));
        assertEquals(Color.BLACK.getRGB(), rgb(icon, 1, 10));
    }
}
