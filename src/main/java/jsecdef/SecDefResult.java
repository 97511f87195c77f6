package jsecdef;

import jclient.ContractDetails;

/** The contract a lookup found; null when none. */
public record SecDefResult(ContractDetails getContract) {
}
