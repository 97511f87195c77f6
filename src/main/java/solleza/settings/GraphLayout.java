package solleza.settings;

/** Where a graph is drawn: its pane. */
public class GraphLayout {
	public static final GraphLayout MAIN_LAYOUT = new GraphLayout("main");
	public static final GraphLayout TIME_SALES_LAYOUT = new GraphLayout("timeSales");
	private final String pane;

	public GraphLayout(String pane) {
		this.pane = pane;
	}

	public GraphLayout getPaneInfo() {
		return this;
	}

	/** A graph drawn in a pane of its own. */
	public boolean isNewPane() {
		return this != MAIN_LAYOUT && this != TIME_SALES_LAYOUT;
	}

	@Override
	public String toString() {
		return pane;
	}
}
