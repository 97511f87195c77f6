package solleza.data;

import jclient.ContractDetails;
import solleza.settings.DataSource;

/** A historical data query: contract, data source, bar size (ms, 0 for trades) and time range (ms). */
public class QueryRequest {
	private final ContractDetails contract;
	private final DataSource source;
	private final long barMillis;
	private final long start;
	private final long end;

	public QueryRequest(ContractDetails contract, DataSource source, long barMillis, long start, long end) {
		this.contract = contract;
		this.source = source;
		this.barMillis = barMillis;
		this.start = start;
		this.end = end;
	}

	public ContractDetails getContract() {
		return contract;
	}

	public DataSource getSource() {
		return source;
	}

	public long getBarMillis() {
		return barMillis;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}
}
