package jclient;

import java.util.List;

/**
 * What the permission server granted the account: "trade" allows trading actions, a security type
 * (STK, OPT, ...) lets orders for such contracts be transmitted.
 */
public class TradingPermissions {
    private final List<String> granted;

    TradingPermissions(List<String> granted) { this.granted = granted; }

    public boolean allowsTradingAction() { return granted.contains("trade"); }
    public boolean allows(ContractDetails cd) { return cd != null && granted.contains(cd.field("secType")); }
}
