package jhmds.settings;

import solleza.settings.GraphStyle;
import solleza.settings.GraphStyles;

/** A chart window's options. */
public class ChartWindowConfig {
	private int seriesOption;
	private boolean suppressed;
	private GraphStyle graphStyle = GraphStyles.BAR_STYLE;

	/** The number of latest primary bars kept; 0 keeps all. */
	public int getSeriesOption() {
		return seriesOption;
	}

	public boolean isApplySeriesOption() {
		return seriesOption > 0;
	}

	public GraphStyle getGraphStyle() {
		return graphStyle;
	}

	public boolean isSuppressed() {
		return suppressed;
	}

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}
}
