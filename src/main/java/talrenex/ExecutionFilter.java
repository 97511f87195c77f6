package talrenex;

import jattrib.Attributes;

import jfix.ContractType;

import jsecdef.SecDefRequest;

/** Which requests a processor runs for (those of one security type), and the attributes it runs with. */
public class ExecutionFilter {
	private final ContractType type;
	private final Attributes attributes;

	public ExecutionFilter(ContractType type, Attributes attributes) {
		this.type = type;
		this.attributes = attributes;
	}

	public boolean accepts(SecDefRequest req) {
		return req.getContract().getContractType() == type;
	}

	public Attributes getAttributes() {
		return attributes;
	}
}
