package solleza.settings;

/** Where a graph is drawn: its pane. */
public class GraphLayout {
	public static final GraphLayout MAIN_LAYOUT = new GraphLayout("main");
	public static final GraphLayout TIME_SALES_LAYOUT = new GraphLayout("timeSales");
	private final String pane;

	public GraphLayout(String pane) {
		this.pane = pane;
	}

	@Override
	public String toString() {
		return pane;
	}
}
