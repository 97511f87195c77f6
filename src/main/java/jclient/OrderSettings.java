package jclient;

/**
 * The order settings; orders are transmitted under the account's trading permissions.
 */
public class OrderSettings {
    private final TradingPermissions transmitRules;

    OrderSettings(TradingPermissions transmitRules) { this.transmitRules = transmitRules; }

    public TradingPermissions getTransmitRules() { return transmitRules; }
}
