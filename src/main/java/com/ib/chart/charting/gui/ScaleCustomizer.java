/*
 * Customizer for bar size. current reads the settings' bar size code, and apply parses a preset,
 * stores it only when the settings accept it, and then refreshes the editor text.
 */
package com.ib.chart.charting.gui;

import java.util.ArrayList;
import java.util.List;

import com.ib.chart.charting.TimePeriodSettings;

import solleza.settings.BarSize;
import solleza.settings.BarSizeParser;

/** The bar size presets. */
class ScaleCustomizer extends PopupCustomizer {
	/**
	 * Static and mutable, so presets added while customizing are shared by every scale popup.
	 */
	private static final List<String> PRESETS = new ArrayList<>(List.of("1 min", "5 mins", "15 mins", "30 mins", "1 hour", "1 day"));

	ScaleCustomizer(CustomizePopupWindow window) {
		super(window, "Bar_size", PRESETS);
	}

	String current() {
		return window.getEditor().getSettings().getBarSize().getCode();
	}

	boolean apply(String value) {
		TimePeriodSettings s = window.getEditor().getSettings();
		BarSize bs = BarSizeParser.parse(value);
		// Returning false leaves the settings unchanged.
		if (!s.isValidBarSize(bs)) {
			return false;
		}
		s.setBarSize(bs.getCode());
		window.getEditor().refreshText();
		return true;
	}
}
