package solleza.settings;

/** Reads a bar size typed as "N unit": secs, mins, hours, days or weeks (any spelling starting so). */
public final class BarSizeParser {
	private static final String UNITS = "smhdw";
	private static final long[] UNIT_MS = {1000L, 60000L, 3600000L, 86400000L, 604800000L};

	private BarSizeParser() {}

	/** The bar size, null when the text is none. */
	public static BarSize parse(String s) {
		String[] p = s == null ? new String[0] : s.trim().split("\\s+");
		int u = p.length == 2 && !p[1].isEmpty() ? UNITS.indexOf(Character.toLowerCase(p[1].charAt(0))) : -1;
		if (u < 0 || !p[0].matches("\\d{1,6}") || Long.parseLong(p[0]) == 0) {
			return null;
		}
		return BarSizes.fromMillis(Long.parseLong(p[0]) * UNIT_MS[u]);
	}
}
