/*
 * Reads and writes the Time & Sales window's keys in its content; booleans are stored as their
 * text.
 */
package jsetting;

import jfix.ConidExchangePair;

/** The saved settings of a Time & Sales window. */
public class TimeSalesContent extends AbstractContent {
	public boolean isChronologicalOrder() {
		// Chronological order is the default and only a stored "false" turns it off, while the TWS
		// time zone is on only for a stored "true".
		return !"false".equals(get("chronological"));
	}

	public void setChronologicalOrder(boolean on) {
		put("chronological", on);
	}

	public void setConidExchange(ConidExchangePair pair) {
		put("contract", pair);
	}

	public void setComboKey(ComboDataKey key) {
		put("comboKey", key);
	}

	public void setComboData(String legs) {
		put("comboData", legs);
	}

	public boolean isUseTwsTimeZone() {
		return "true".equals(get("twsTimeZone"));
	}

	public void setUseTwsTimeZone(boolean on) {
		put("twsTimeZone", on);
	}
}
