package jclient.record;

import jclient.ContractDetails;
import jclient.TopView;

public class MarketDataAccess {
    /** Whether the view of the contract's quote has received a price. */
    public static boolean isAvailable(ContractDetails cd, TopView view) {
        return !ContractDetails.isEmpty(cd) && cd.getMarketData().getRecord(view).hasLast();
    }
}
