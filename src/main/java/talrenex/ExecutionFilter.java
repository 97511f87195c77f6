package talrenex;

import jattrib.Attributes;

import jfix.SecurityType;

import jsecdef.SecDefRequest;

/** Which requests a processor runs for (those of one security type), and the attributes it runs with. */
public class ExecutionFilter {
	private final SecurityType type;
	private final Attributes attributes;

	public ExecutionFilter(SecurityType type, Attributes attributes) {
		this.type = type;
		this.attributes = attributes;
	}

	public boolean accepts(SecDefRequest req) {
		return req.getContract().getSecurityType() == type;
	}

	public Attributes getAttributes() {
		return attributes;
	}
}
