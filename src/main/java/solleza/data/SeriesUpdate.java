package solleza.data;

/** New data for a series key, up to a time (or, for a dependency, back a lookback time). */
public class SeriesUpdate {
	private final String key;
	private final long time;

	public SeriesUpdate(String key, long time) {
		this.key = key;
		this.time = time;
	}

	public String getKey() {
		return key;
	}

	public long getTime() {
		return time;
	}

	@Override
	public String toString() {
		return key + "@" + time;
	}
}
