package jfix;

import java.util.HashMap;
import java.util.Map;

import jclient.ContractDetailsServer;

/** The exchanges the contract-details server lists contracts on, each with the sec types it lists. */
public class ExchangeRegistry {
    private final Map<String, Exchange> exchanges = new HashMap<>();
    private final ContractDetailsServer server;

    public ExchangeRegistry(ContractDetailsServer server) {
        this.server = server;
    }

    /** The exchange of that name, ignoring case; null when no contract is listed there. */
    public Exchange find(String name) {
        return exchanges.computeIfAbsent(name.toUpperCase(), n -> {
            StringBuilder types = new StringBuilder();
            for (Map<String, String> c : server.requestAll("exchange", n)) {
                if (types.indexOf(c.get("secType") + ";") < 0) types.append(c.get("secType")).append(';');
            }
            return types.length() == 0 ? null : new Exchange(types.toString());
        });
    }
}
