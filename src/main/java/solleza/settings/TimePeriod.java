package solleza.settings;

/** A chart duration: its code ("1 W") and length. */
public class TimePeriod {
	private static final String UNITS = "SMHDWY";
	private static final long[] UNIT_MS = {1000L, 60000L, 3600000L, 86400000L, 604800000L, 31536000000L};
	private final String code;
	private final long millis;

	public TimePeriod(String code, long millis) {
		this.code = code;
		this.millis = millis;
	}

	/** "N unit" with a unit of S, min, H, D, W or Y (any spelling starting so); null when not valid. */
	public static TimePeriod parse(String s) {
		String[] p = s == null ? new String[0] : s.trim().split("\\s+");
		int u = p.length == 2 && !p[1].isEmpty() ? UNITS.indexOf(Character.toUpperCase(p[1].charAt(0))) : -1;
		if (u < 0 || !p[0].matches("\\d+")) {
			return null;
		}
		return new TimePeriod(p[0] + " " + p[1], Long.parseLong(p[0]) * UNIT_MS[u]);
	}

	public String getCode() {
		return code;
	}

	public long getMillis() {
		return millis;
	}

	@Override
	public String toString() {
		return code;
	}
}
