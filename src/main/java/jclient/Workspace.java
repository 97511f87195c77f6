package jclient;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The contracts open in the program's windows. */
public class Workspace {
    private final Set<ContractDetails> contracts = ConcurrentHashMap.newKeySet();

    public Set<ContractDetails> getContracts() { return contracts; }
}
