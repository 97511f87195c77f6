package solleza.xml;

/** A price adjustment (split, dividend) the server reports with adjusted data. */
public class AdjustedEvent {
	private final String id;
	private final long time;
	private final double factor;

	public AdjustedEvent(String id, long time, double factor) {
		this.id = id;
		this.time = time;
		this.factor = factor;
	}

	public String getId() {
		return id;
	}

	public long getTime() {
		return time;
	}

	public double getFactor() {
		return factor;
	}
}
