/*
 * An action that is run against a single client row.
 */
package jclient;

public interface RowCommand {
	void execute(ClientRow row);
}
