/*
 * Checked exception that carries only a message; GenericPlugin.apply declares it for an apply that
 * fails.
 */
package feature.configure;

public class ConfigureException extends Exception {
	public ConfigureException(String message) {
		super(message);
	}
}
