/*
 * Pairs a context with a source; the selection is asked of the source on every call, not stored.
 */
package pelbetec.selection;

import jclient.ContractDetails;

/**
 * A context together with the source of its selection.
 */
public class SelectionContext {
	private final Context context;
	private final SelectionSource source;

	public SelectionContext(Context context, SelectionSource source) {
		this.context = context;
		this.source = source;
	}

	public Context getContext() {
		return context;
	}

	public Object getSelection() {
		return source.getSelection();
	}

	public ContractDetails getContractInfo() {
		// A non-null selection of another type makes this cast throw ClassCastException.
		return (ContractDetails) getSelection();
	}
}
