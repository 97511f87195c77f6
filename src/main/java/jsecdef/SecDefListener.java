package jsecdef;

import java.awt.Window;

import jclient.ActionSource;
import jclient.ContractDetails;
import jclient.MessageContext;
import jclient.QueryMessage;

/** The owner of a contract view: told when the view's contract changes and asked for its menu and window. */
public interface SecDefListener {
	boolean allowAccess(MessageContext message);

	void showContextMenu(String tag, MessageContext message);

	void onContractChanged(ContractDetails contract, MessageContext message);

	Window getWindow();

	void dispatchAction(ActionSource source, SecDefAction action, QueryMessage queryMessage);
}
