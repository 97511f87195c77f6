package jsetting.chart;

/** A user's change to one bar: that it was removed. */
public class BarReplacementData {
	private boolean removed;

	public void setRemoved(boolean removed) {
		this.removed = removed;
	}

	public boolean isEmpty() {
		return !removed;
	}
}
