// Stands in for the security-definition server's symbol lookup: answers with the symbol's exchange tree
// built from the contracts of data/contracts.txt (one node per exchange, one child per contract listed there),
// the same tree for every lookup of the symbol.
package jfix;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.ContractDetailsServer;
import jclient.selectmenu.TaskCallback;

public class ContractLookup {
    private final ContractDetailsServer server;
    private final Map<String, ExchangeNode[]> trees = new HashMap<>();

    public ContractLookup(ContractDetailsServer server) {
        this.server = server;
    }

    public void lookup(String symbol, TaskCallback callback) {
        ExchangeNode[] tree = trees.computeIfAbsent(symbol.toUpperCase(), this::build);
        if (tree.length == 0) {
            callback.onFailure(symbol, "no contract for " + symbol);
        } else {
            callback.onSuccess(new FixRequest(tree));
        }
    }

    private ExchangeNode[] build(String symbol) {
        Map<String, ExchangeNode> exchanges = new LinkedHashMap<>();
        for (Map<String, String> c : server.requestAll("symbol", symbol)) {
            SecType type = SecType.lookup(c.get("secType"));
            exchanges.computeIfAbsent(c.get("exchange"), n -> new ExchangeNode(n, type, true))
                .getChildren().add(new ExchangeNode(c.get("description"), type, false));
        }
        return exchanges.values().toArray(new ExchangeNode[0]);
    }
}
