package pelbetec.selection;

import jclient.AppContext;

/**
 * Gives the selected object of a view. DEFAULT is the application's current contract.
 */
public interface SelectionSource {
	SelectionSource DEFAULT = () -> AppContext.getInstance().getContractSelection().getCurrentContract();

	Object getSelection();
}
