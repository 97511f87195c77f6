package jutils;

import java.awt.Color;

public class ColorPalette {
	/** The plain cell background. */
	public static final Color DEFAULT = Color.WHITE;
}
