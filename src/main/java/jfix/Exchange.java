package jfix;

/** An exchange and the sec types ("STK;OPT;") the user may see market data and combos of there. */
public class Exchange {
    private final String name;
    private String marketDataPermission, comboPermission;

    public Exchange(String name, String types) {
        this.name = name;
        marketDataPermission = comboPermission = types;
    }

    public String getName() { return name; }
    public String getMarketDataPermission() { return marketDataPermission; }
    public void setMarketDataPermission(String s) { marketDataPermission = s; }
    public String getComboPermission() { return comboPermission; }
    public void setComboPermission(String s) { comboPermission = s; }
}
