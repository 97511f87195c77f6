package solleza.settings;

/** Reads a bar size as typed ("5 mins", "1 hour"): a count and a unit of sec, min, hour, day or week. */
public class BarSizeParser {
	/** Null when not valid. */
	public static BarSize parse(String s) {
		TimePeriod p = TimePeriod.parse(s);
		return p == null || p.getMillis() > 604800000L ? null : BarSizes.fromMillis(p.getMillis());
	}
}
