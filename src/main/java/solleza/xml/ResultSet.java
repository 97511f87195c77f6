package solleza.xml;

import java.util.List;

import solleza.data.BarData;

/** A historical data reply: the bars (or trades) of a query, a message, and the session's close time (ms). */
public class ResultSet {
	private final List<BarData> rows;
	private final String message;
	private final boolean endOfData;
	private final long closeTime;

	public ResultSet(List<BarData> rows, String message, boolean endOfData, long closeTime) {
		this.rows = rows;
		this.message = message;
		this.endOfData = endOfData;
		this.closeTime = closeTime;
	}

	public List<BarData> getRows() {
		return rows;
	}

	public boolean hasMessage() {
		return message != null;
	}

	public String getMessage() {
		return message;
	}

	/** No older data exists. */
	public boolean isEndOfData() {
		return endOfData;
	}

	public long getCloseTime() {
		return closeTime;
	}
}
