package jclient.record;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.PermissionServer;
import jclient.TopView;
import jclient.selectmenu.TaskCallback;
import jfix.Exchange;
import jfix.ExchangeNode;
import jfix.FixRequest;
import jutils.Request;

/**
 * Market-data access: the account's market-data permissions ("ACCOUNT.md" at the permission server) name the
 * security types whose quotes it may see, where the contract's exchange, if the exchange registry lists it, allows the
 * type (its combo permission for a combo) and the symbol's exchange tree does not name the type as without permission
 * there. Listeners of a contract hear when its access changes.
 */
public class AccessLevels {
	private static final List<String> GRANTED = new PermissionServer().request(AppContext.getInstance().getAccountCode() + ".md");
	private static final Map<ContractDetails, List<IAccessLevelListener>> LISTENERS = new ConcurrentHashMap<>();

	public static boolean hasAccess(ContractDetails cd, TopView view) {
		String type = cd.getAttribute("secType") + ";";
		Exchange exchange = AppContext.getInstance().getExchangeRegistry().find(cd.getExchange());
		return GRANTED.contains(cd.getAttribute("secType")) && (exchange == null
				|| (cd.isCombo() ? exchange.getComboPermission() : exchange.getMarketDataPermission()).contains(type)) && !isDenied(cd, type);
	}

	/** Whether the exchange node of the contract's exchange, in the symbol's tree, names the type as without permission. */
	private static boolean isDenied(ContractDetails cd, String type) {
		boolean[] denied = new boolean[1];
		AppContext.getInstance().getContractLookup().lookup(cd.getSymbol(), new TaskCallback() {
			public void onSuccess(Request request) {
				for (ExchangeNode node : ((FixRequest) request).getResult())
					denied[0] |= node.getName().equals(cd.getExchange()) && node.getPermissionTypes().contains(type);
			}

			public void onFailure(Object source, String reason) {
			}
		});
		return denied[0];
	}

	public static void addListener(ContractDetails cd, IAccessLevelListener l) {
		LISTENERS.computeIfAbsent(cd, k -> new CopyOnWriteArrayList<>()).add(l);
	}

	public static void removeListener(ContractDetails cd, IAccessLevelListener l) {
		LISTENERS.getOrDefault(cd, List.of()).remove(l);
	}

	/** Tells the contract's listeners that its access changed. */
	public static void fireChanged(ContractDetails cd, IAccessLevelListener.Action action) {
		for (IAccessLevelListener l : LISTENERS.getOrDefault(cd, List.of()))
			l.onAccessLevelChanged(cd.getContractEntry(), action);
	}

	/** An exchange's permissions changed: every contract's listeners hear whether it has access now. */
	public static void fireChanged() {
		for (ContractDetails cd : LISTENERS.keySet())
			fireChanged(cd, hasAccess(cd, TopView.REGULAR) ? IAccessLevelListener.Action.GRANTED : IAccessLevelListener.Action.REVOKED);
	}
}
