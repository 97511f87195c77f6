package solleza.settings;

import java.util.Objects;

/** A time period with a bar size (by code), or a bar size alone. */
public class TimePeriodData {
	private final TimePeriod timePeriod;
	private final String barSize;
	private final boolean barSizeOnly;

	public TimePeriodData(TimePeriod timePeriod, String barSize, boolean barSizeOnly) {
		this.timePeriod = timePeriod;
		this.barSize = barSize;
		this.barSizeOnly = barSizeOnly;
	}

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
		return o instanceof TimePeriodData d && d.barSizeOnly == barSizeOnly && d.barSize.equals(barSize)
				&& Objects.equals(code(d.timePeriod), code(timePeriod));
	}

	@Override
	public int hashCode() {
		return barSize.hashCode();
	}

	private static String code(TimePeriod tp) {
		return tp == null ? null : tp.getCode();
	}
}
