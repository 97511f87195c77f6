/*
 * Value object pairing a TimePeriod with a bar size code; equality compares periods by length in
 * milliseconds, not by code.
 */
package solleza.settings;

import java.util.Objects;

/** A chart's time period and bar size code as edited together, or a bar size alone. */
public class TimePeriodData {
	private final TimePeriod timePeriod;
	private final String barSize;
	private final boolean barSizeOnly;

	public TimePeriodData(TimePeriod timePeriod, String barSize, boolean barSizeOnly) {
		this.timePeriod = timePeriod;
		this.barSize = barSize;
		this.barSizeOnly = barSizeOnly;
	}

	/**
	 * With no period, such an object equals only others that also have no period, the same code
	 * and the bar-size-only flag.
	 */
	public static TimePeriodData forBarSize(String barSize) {
		return new TimePeriodData(null, barSize, true);
	}

	public TimePeriod getTimePeriod() {
		return timePeriod;
	}

	public String getBarSize() {
		return barSize;
	}

	public boolean isBarSizeOnly() {
		return barSizeOnly;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TimePeriodData d && d.barSizeOnly == barSizeOnly && Objects.equals(d.barSize, barSize)
				&& Objects.equals(d.timePeriod == null ? null : d.timePeriod.getMillis(), timePeriod == null ? null : timePeriod.getMillis());
	}

	/**
	 * The period is left out of the hash, so equal objects still hash alike; TimePeriod.parse("24
	 * H") and ONE_DAY ("1 D") both last 86400000 ms and compare equal.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(barSize, barSizeOnly);
	}
}
