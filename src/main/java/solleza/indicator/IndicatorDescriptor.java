package solleza.indicator;

/** Where an indicator is drawn: in its own pane, or over the prices. */
public class IndicatorDescriptor {
	public boolean isOverlay() {
		return false;
	}
}
