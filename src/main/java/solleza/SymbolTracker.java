package solleza;

import java.util.ArrayList;

/** The adjustment events reported with the chart's data. */
public class SymbolTracker {
	private final ArrayList adjustedEvents = new ArrayList<>();

	public ArrayList getAdjustedEvents() {
		return adjustedEvents;
	}

	public void clear() {
		adjustedEvents.clear();
	}
}
