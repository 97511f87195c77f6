package jhmds.settings;

import java.awt.Color;

/** The Time & Sales table colours. */
public class TimeSalesColors {
	public Color getBackgroundColor() {
		return Color.BLACK;
	}

	public Color getForegroundColor() {
		return Color.WHITE;
	}
}
