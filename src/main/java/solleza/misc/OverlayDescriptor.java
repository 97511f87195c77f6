/*
 * Marks an indicator as drawn over the price pane, since isOverlay answers true.
 */
package solleza.misc;

import solleza.indicator.IndicatorDescriptor;

public class OverlayDescriptor extends IndicatorDescriptor {
	@Override
	public boolean isOverlay() {
		return true;
	}
}
