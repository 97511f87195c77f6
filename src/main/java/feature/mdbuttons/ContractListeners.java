/*
 * Static helpers that add a contract listener to a contract's own listener list, or remove it from
 * that list.
 */
package feature.mdbuttons;

import jclient.ContractDetails;

public class ContractListeners {
    public static void register(ContractDetails cd, ContractListener l) { cd.addListener(l); }

    public static void unregister(ContractDetails cd, ContractListener l) { cd.removeListener(l); }
}
