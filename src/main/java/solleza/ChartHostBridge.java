package solleza;

/** The window side of a data manager. */
public interface ChartHostBridge {
	ChartListener getChartListener();
}
