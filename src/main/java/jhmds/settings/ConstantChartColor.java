/*
 * Gives a chart color's description as its name, or null for a null color.
 */
package jhmds.settings;

public final class ConstantChartColor {
	private ConstantChartColor() {}

	public static String getName(AdjustableChartColor c) {
		return c == null ? null : c.getDescription();
	}
}
