package jcolumn;

import javax.swing.JLabel;

import qmor.tickdot.TickDotLocation;

/** Label for a price; it keeps where its tick dot goes. */
public class PriceTextRenderer extends JLabel {
	private TickDotLocation tickDotLocation;

	public void tickDotLocation(TickDotLocation location) {
		tickDotLocation = location;
	}

	/** Takes over the price state of another renderer. */
	public void syncWith(PriceTextRenderer other) {
		tickDotLocation = other.tickDotLocation;
	}
}
