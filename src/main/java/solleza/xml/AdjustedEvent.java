package solleza.xml;

/** A price adjustment (split, dividend) the server reports with adjusted data, known by its id. */
public class AdjustedEvent {
	private final String id;

	public AdjustedEvent(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
