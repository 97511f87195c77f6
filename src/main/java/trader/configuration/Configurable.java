package trader.configuration;

import java.awt.Font;

/** A view that follows a named configuration. */
public interface Configurable {
	void reload();

	void applyFont(Font font);

	void goPink(boolean level);
}
