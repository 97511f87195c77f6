package twslaunch.trader.common;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class ImageConstants {
    /** Sentinel for "no image", compared by identity. */
    public static final Image EMPTY = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
}
