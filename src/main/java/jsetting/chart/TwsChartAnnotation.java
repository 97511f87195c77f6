/*
 * Models a drawn line between two chart points, with optional arrow heads. ArrowEnd chooses the
 * end that setArrow writes and that getArrow and hasArrow read.
 */
package jsetting.chart;

/** A line between two points (time, price), with an arrow at either end. */
public class TwsChartAnnotation extends TwsChartMarker {
	public enum ArrowType { LINE, FILLED }

	public enum ArrowEnd {
		START, END, BOTH;

		public boolean hasArrow(TwsChartAnnotation a) {
			// BOTH needs an arrow at each end; START or END checks only that end.
			return this == BOTH ? a.start != null && a.end != null : a.getArrow(this) != null;
		}
	}

	public double x1, y1, x2, y2;
	private ChartArrow start, end;

	public TwsChartAnnotation(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	@Override
	public boolean isAnnotation() { return true; }

	public ChartArrow getArrow(ArrowEnd e) {
		// For BOTH, the start arrow wins when set, else the end arrow.
		return e == ArrowEnd.START ? start : e == ArrowEnd.END ? end : start != null ? start : end;
	}

	public void setArrow(ArrowEnd e, ChartArrow a) {
		// BOTH writes both ends, so passing null clears both.
		if (e != ArrowEnd.END) start = a;
		if (e != ArrowEnd.START) end = a;
	}

	public void move(double dx, double dy) {
		x1 += dx;
		x2 += dx;
		y1 += dy;
		y2 += dy;
	}
}
