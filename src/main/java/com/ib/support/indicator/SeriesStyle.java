/*
 * An immutable style saying whether a series is visible; DEFAULT is a shared visible instance.
 */
package com.ib.support.indicator;

public class SeriesStyle {
	public static final SeriesStyle DEFAULT = new SeriesStyle(true);
	private final boolean visible;

	public SeriesStyle(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}
}
