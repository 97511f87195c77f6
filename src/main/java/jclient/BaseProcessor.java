package jclient;

import jsecdef.SecDefRequest;

import talrenex.ExecutionFilter;

/** A step of the security-definition pipeline; its filter says which requests it takes and carries its attributes. */
public abstract class BaseProcessor {
	private final ExecutionFilter filter;

	protected BaseProcessor(ExecutionFilter filter) {
		this.filter = filter;
	}

	protected boolean accepts(SecDefRequest req) {
		return filter.accepts(req);
	}

	protected ExecutionFilter getConfig() {
		return filter;
	}

	public abstract void process(SecDefRequest req, AppContext eng, ResultHandler handler);
}
