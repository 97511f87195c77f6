package solleza.indicator;

import jsetting.chart.GraphKey;

import solleza.freechartbridge.BridgeSeries;

/** An indicator whose values come from a study graph of the chart. */
public interface StudyValueProvider {
	String getLabel(BridgeSeries indicator);

	GraphKey getGraphKey(BridgeSeries indicator);
}
