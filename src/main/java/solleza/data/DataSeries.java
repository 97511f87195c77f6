package solleza.data;

import com.ib.support.indicator.SeriesStyle;

/** A series drawn on a chart, named by its graph key; equal series have the same key. */
public class DataSeries {
	protected final String key;
	protected final String name;
	protected final boolean visible;

	public DataSeries(String key, String name, boolean visible) {
		this.key = key;
		this.name = name;
		this.visible = visible;
	}

	public String getKey() { return key; }
	public String getName() { return name; }
	public SeriesStyle getStyle() { return new SeriesStyle(visible); }

	@Override
	public boolean equals(Object o) {
		return o instanceof DataSeries s && s.key.equals(key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
