/*
 * Customizer for the chart's time period. current reads the period code from the editor's
 * settings, and apply parses a preset and sets it only when it fits the current bar size.
 */
package com.ib.chart.charting.gui;

import java.util.ArrayList;
import java.util.List;

import com.ib.chart.charting.TimePeriodSettings;

import solleza.settings.TimePeriod;

/** The time period presets. */
class RangeCustomizer extends PopupCustomizer {
	/**
	 * Static and mutable, so presets added while customizing are shared by every range popup.
	 */
	private static final List<String> PRESETS = new ArrayList<>(List.of("1 D", "2 D", "1 W", "2 W", "4 W"));

	RangeCustomizer(CustomizePopupWindow window) {
		// ExtendedCustomizer uses the other constructor to supply its own title and list.
		this(window, "Time_period", PRESETS);
	}

	RangeCustomizer(CustomizePopupWindow window, String titleKey, List<String> presets) {
		super(window, titleKey, presets);
	}

	String current() {
		TimePeriod tp = window.getEditor().getSettings().getTimePeriod();
		// Null when no time period is set.
		return tp == null ? null : tp.getCode();
	}

	boolean apply(String value) {
		TimePeriodSettings s = window.getEditor().getSettings();
		TimePeriod tp = TimePeriod.parse(value);
		if (!s.isValidCombination(tp, s.getBarSize())) {
			return false;
		}
		s.setTimePeriod(tp, s.getBarSize().getCode());
		window.getEditor().refreshText();
		return true;
	}
}
