package jsetting.chart;

/** A line across the chart at a price (horizontal) or a time (vertical). */
public class TwsAxisMarker extends TwsChartMarker {
	private final boolean horizontal;
	private double value;
	private String label;
	private boolean linked;
	private boolean alertLine;

	public TwsAxisMarker(boolean horizontal, double value, String label) {
		this.horizontal = horizontal;
		this.value = value;
		this.label = label;
	}

	@Override
	public boolean isAxisMarker() { return true; }
	public boolean isHorizontal() { return horizontal; }
	public boolean isVertical() { return !horizontal; }
	public double getValue() { return value; }
	public void setValue(double value) { this.value = value; }
	public String getLabel() { return label; }
	/** A linked line is shared by the charts of the contract. */
	public boolean isLinked() { return linked; }
	public void setLinked(boolean linked) { this.linked = linked; }
	/** An alert line triggers an alert when the price crosses it. */
	public boolean isAlertLine() { return alertLine; }
}
