package jsetting.chart;

/** The key of a graph (or of one of its series) in a chart. */
public class GraphKey {
	private final String key;

	public GraphKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GraphKey k && k.key.equals(key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return key;
	}
}
