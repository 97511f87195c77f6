package jclient.record;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.PermissionServer;
import jclient.TopView;

/**
 * Market-data access: the account's market-data permissions ("ACCOUNT.md" at the permission server) name the
 * security types whose quotes it may see. Listeners of a contract hear when its access changes.
 */
public class AccessLevels {
	private static final List<String> GRANTED = new PermissionServer().request(AppContext.getInstance().getAccountCode() + ".md");
	private static final Map<ContractDetails, List<IAccessLevelListener>> LISTENERS = new ConcurrentHashMap<>();

	public static boolean hasAccess(ContractDetails cd, TopView view) {
		return GRANTED.contains(cd.getAttribute("secType"));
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
}
