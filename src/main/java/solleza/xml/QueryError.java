/*
 * An error code with its text; QueryError(0, "k") prints as "0 k".
 */
package solleza.xml;

public class QueryError {
	private final int code;
	private final String text;

	public QueryError(int code, String text) {
		this.code = code;
		this.text = text;
	}

	@Override
	public String toString() {
		return code + " " + text;
	}
}
