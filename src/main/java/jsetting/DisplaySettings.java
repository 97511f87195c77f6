package jsetting;

import jclient.AppContext;

/** Display settings shared by all tables: ratings shown, colour-coded P&L. */
public class DisplaySettings {
	private final Settings settings;
	private boolean colorCodePnl;

	DisplaySettings(Settings settings) {
		this.settings = settings;
		colorCodePnl = settings.is("colorCodePnl");
	}

	public boolean isRatingsEnabled() {
		return settings.is("ratingsEnabled");
	}

	public boolean isColorCodePnl() {
		return colorCodePnl;
	}

	/** Tables repaint through the UI config. */
	public void setColorCodePnl(boolean on) {
		colorCodePnl = on;
		AppContext.getInstance().getConfig().getUiConfig().fireChanged();
	}
}
