/*
 * Year-long time period presets, handled by the range customizer exactly like the shorter ones but
 * under their own title.
 */
package com.ib.chart.charting.gui;

import java.util.ArrayList;
import java.util.List;

/** The long time period presets. */
class ExtendedCustomizer extends RangeCustomizer {
	private static final List<String> PRESETS = new ArrayList<>(List.of("1 Y", "2 Y", "5 Y"));

	ExtendedCustomizer(CustomizePopupWindow window) {
		super(window, "Extended_period", PRESETS);
	}
}
