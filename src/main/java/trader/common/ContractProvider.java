/*
 * Source of a contract's details through one getter.
 */
package trader.common;

import jclient.ContractDetails;

public interface ContractProvider {
    ContractDetails getContract();
}
