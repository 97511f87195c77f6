package solleza.freechartbridge;

import solleza.data.DataSeries;
import solleza.indicator.StudyValueProvider;

/** A chart series as the chart library sees it; a plain bar series has no study and a fixed definition. */
public class BridgeSeries extends DataSeries {
	public BridgeSeries(String key, String name, boolean visible) {
		super(key, name, visible);
	}

	public BridgeSeries getIndicator() { return this; }
	public BridgeSeries getDefinition() { return this; }
	public StudyValueProvider getStudyValueProvider() { return null; }
	public boolean isReadOnly() { return true; }
	public BridgeSeries getSource() { return null; }
}
