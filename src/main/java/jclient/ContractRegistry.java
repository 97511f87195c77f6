package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import trader.common.data.ContractCallback;

/** The program's contracts by conid; a contract it does not hold yet is asked of the contract-details server. */
public class ContractRegistry {
    private final Map<Integer, ContractDetails> contracts = new ConcurrentHashMap<>();
    private final ContractDetailsServer server;

    ContractRegistry(ContractDetailsServer server) { this.server = server; }

    /** The contract, or null when the server knows none. */
    public ContractDetails getContract(int conid) {
        ContractDetails cd = contracts.get(conid);
        return cd != null ? cd : add(server.request("conid", String.valueOf(conid)));
    }

    public ContractDetails findByConId(int conid) { return getContract(conid); }

    /** A conid names one contract on every exchange; the exchange only routes. */
    public ContractDetails find(int conid, String exchange) { return getContract(conid); }

    /** The first contract the server lists for the symbol, or null. */
    public ContractDetails lookup(String symbol) { return add(server.request("symbol", symbol)); }

    public void request(int conid, ContractCallback callback) {
        ContractDetails cd = getContract(conid);
        if (cd != null) callback.onContractReceived(cd); else callback.onRequestRejected("unknown conid " + conid);
    }

    private ContractDetails add(Map<String, String> fields) {
        if (fields == null) return null;
        ContractDetails cd = new ContractDetails(fields);
        ContractDetails known = contracts.putIfAbsent(cd.getConid(), cd);
        return known != null ? known : cd;
    }
}
