package solleza.data;

/** The marked high (or low) of a chart's bars: a bar index, which the user may move or turn off. */
public class HighLowDataItem {
	public final boolean high;
	public int index;
	public final int count;
	private boolean disabled;

	public HighLowDataItem(boolean high, int index, int count) {
		this.high = high;
		this.index = index;
		this.count = count;
	}

	public boolean isDisabled() { return disabled; }
	public void setDisabled(boolean disabled) { this.disabled = disabled; }
	public boolean hasPrevious() { return index > 0; }
	public boolean hasNext() { return index < count - 1; }
}
