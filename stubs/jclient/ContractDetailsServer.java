// Stands in for the contract-details server: answers a request by conid or symbol from data/contracts.txt.
package jclient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContractDetailsServer {
    private final List<Map<String, String>> lines = new ArrayList<>();

    public ContractDetailsServer() {
        for (String line : DataFile.lines("contracts.txt")) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String kv : line.split(";")) {
                int eq = kv.indexOf('=');
                fields.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
            }
            lines.add(fields);
        }
    }

    /** The fields of the first contract whose field (conid, symbol) has the value, ignoring case; null if none. */
    public Map<String, String> request(String key, String value) {
        for (Map<String, String> fields : lines) {
            if (value.equalsIgnoreCase(fields.get(key))) return new LinkedHashMap<>(fields);
        }
        return null;
    }

    /** The fields of every contract whose field has the value, ignoring case. */
    public List<Map<String, String>> requestAll(String key, String value) {
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> fields : lines) {
            if (value.equalsIgnoreCase(fields.get(key))) all.add(new LinkedHashMap<>(fields));
        }
        return all;
    }
}
