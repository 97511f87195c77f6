package trader.order;

import jalrotor.def.AccountSpec;
import jclient.ContractDetails;

/** An order as the user placed it: the account, the contract, the side (B or S) and the quantity. */
public record Order(AccountSpec account, ContractDetails contract, char side, double quantity) {
    public String toString() { return side + " " + quantity + " " + ContractDetails.describe(contract); }
}
