/*
 * Holds one UI configuration, made with the object and never replaced.
 */
package jclient;

/** The program's configuration. */
public class Config {
	private final UiConfig uiConfig = new UiConfig();

	public UiConfig getUiConfig() {
		return uiConfig;
	}
}
