package solleza.settings;

/** The standard bar sizes, shortest first. */
public class BarSizes {
	public static final BarSize TICK = new BarSize("1 tick", 0);
	public static final BarSize DAY = new BarSize("1 day", 86400000L);
	private static final BarSize[] ALL = {new BarSize("1 sec", 1000), new BarSize("5 secs", 5000),
			new BarSize("10 secs", 10000), new BarSize("15 secs", 15000), new BarSize("30 secs", 30000),
			new BarSize("1 min", 60000), new BarSize("2 mins", 120000), new BarSize("3 mins", 180000),
			new BarSize("5 mins", 300000), new BarSize("10 mins", 600000), new BarSize("15 mins", 900000),
			new BarSize("30 mins", 1800000), new BarSize("1 hour", 3600000), new BarSize("2 hours", 7200000),
			new BarSize("4 hours", 14400000), DAY, new BarSize("1 week", 604800000L)};

	/** The standard size of that length, else a new one; 0 or less is tick based. */
	public static BarSize fromMillis(long ms) {
		if (ms <= 0) {
			return TICK;
		}
		for (BarSize b : ALL) {
			if (b.getMillis() == ms) {
				return b;
			}
		}
		return new BarSize(ms / 1000 + " secs", ms);
	}

	/** The shortest standard size at least that long, the longest one past it. */
	public static long roundMillis(long ms) {
		for (BarSize b : ALL) {
			if (b.getMillis() >= ms) {
				return b.getMillis();
			}
		}
		return ALL[ALL.length - 1].getMillis();
	}
}
