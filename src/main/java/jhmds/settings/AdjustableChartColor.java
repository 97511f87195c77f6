package jhmds.settings;

import java.awt.Color;

/** A chart color with the name of what it paints. */
public class AdjustableChartColor {
	private final Color color;
	private final String description;

	public AdjustableChartColor(Color color, String description) {
		this.color = color;
		this.description = description;
	}

	public Color getColor() { return color; }
	public String getDescription() { return description; }
}
