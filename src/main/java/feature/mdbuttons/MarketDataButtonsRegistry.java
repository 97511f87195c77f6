/*
 * For each contract, keeps the windows that show subscription buttons, in a concurrent map of
 * copy-on-write lists.
 */
package feature.mdbuttons;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ContractDetails;

/** The windows that show subscription buttons, by contract. */
public class MarketDataButtonsRegistry {
	private static final Map<ContractDetails, List<MarketDataButtonsOwner>> OWNERS = new ConcurrentHashMap<>();

	public static void register(ContractDetails cd, MarketDataButtonsOwner owner) {
		// The list is created on a contract's first owner; adding the same owner twice stores it
		// twice.
		OWNERS.computeIfAbsent(cd, k -> new CopyOnWriteArrayList<>()).add(owner);
	}

	public static void unregister(ContractDetails cd, MarketDataButtonsOwner owner) {
		OWNERS.getOrDefault(cd, List.of()).remove(owner);
	}
}
