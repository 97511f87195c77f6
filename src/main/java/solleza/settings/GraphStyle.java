package solleza.settings;

/** How a bar graph is drawn. */
public class GraphStyle {
	private final String name;

	public GraphStyle(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
