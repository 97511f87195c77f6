package jsetting.chart;

import jsetting.chart.TwsChartAnnotation.ArrowType;

/** An arrow head at one end of a chart line. */
public class ChartArrow {
	private final ArrowType type;

	public ChartArrow(ArrowType type) {
		this.type = type;
	}

	public ArrowType getType() { return type; }
}
