package jclient;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A contract: its fields as the contract-details server sent them (see stubs/data/contracts.txt), and its quote listeners. */
public class ContractDetails {
    /** The empty contract (conid 0). */
    public static final ContractDetails NONE = new ContractDetails(Collections.emptyMap());
    private final Map<String, String> fields;
    private final int conid;
    private final List<QuoteListener> listeners = new CopyOnWriteArrayList<>();

    public ContractDetails(Map<String, String> fields) {
        this.fields = fields;
        this.conid = Integer.parseInt(fields.getOrDefault("conid", "0"));
    }

    /** The field of the key, "" when missing. */
    String field(String key) { return fields.getOrDefault(key, ""); }

    private double number(String key, double missing) {
        String v = field(key);
        return v.isEmpty() ? missing : Double.parseDouble(v);
    }

    public static boolean isEmpty(ContractDetails cd) { return cd == null || cd.conid == 0; }
    public static boolean isNone(ContractDetails cd) { return isEmpty(cd); }
    public static boolean isUndefined(ContractDetails cd) { return isEmpty(cd); }
    public static boolean isUnavailable(ContractDetails cd) { return isEmpty(cd); }
    public static boolean isValid(ContractDetails cd) { return cd != null && cd.isValid(); }
    public static boolean isInvalid(ContractDetails cd) { return !isValid(cd); }
    public static String describe(ContractDetails cd) { return cd == null ? "null" : cd.conid + " " + cd.getLabel(); }

    public boolean isValid() { return conid > 0; }
    public int getConid() { return conid; }
    public int getContractId() { return conid; }
    public String getSymbol() { return field("symbol"); }
    /** The description, after the symbol when asked for. */
    public String getDescription(boolean withSymbol) { return withSymbol ? getSymbol() + " " + field("description") : field("description"); }
    /** The symbol of a stock, the description of other contracts. */
    public String getDisplayName() { return "STK".equals(field("secType")) ? getSymbol() : field("description"); }
    public String getLabel() { return getSymbol() + " " + field("secType") + "@" + field("exchange"); }
    public double getMultiplier() { return number("multiplier", 1); }
    public double getSizeFactor() { return number("sizeFactor", 1); }
    public boolean isCombo() { return "BAG".equals(field("secType")); }
    public boolean isReadOnly() { return Boolean.parseBoolean(field("readOnly")); }
    /** A stock has fundamentals unless the fundamentals permission (REUTFUND) was taken away. */
    public boolean hasFundamentals() { return "STK".equals(field("secType")) && !"false".equals(AppContext.getInstance().getSettings().get("REUTFUND")); }
    public boolean hasTickHistory() { return isValid() && !isCombo(); }

    /** Whether every leg ratio is 1. */
    public boolean usesUnitRatios() { return getLegs().stream().allMatch(leg -> leg.getRatio() == 1); }

    /** The registry hands out contracts with all their details, so the task runs now. */
    public void runWhenLoaded(Runnable task) { task.run(); }

    public void addListener(QuoteListener l) { listeners.add(l); }
    public void removeListener(QuoteListener l) { listeners.remove(l); }

    public boolean equals(Object o) { return o instanceof ContractDetails cd && cd.conid == conid; }
    public int hashCode() { return conid; }
    public String toString() { return describe(this); }

    /** Never null; a value is null (raw: MAX_VALUE) where the contract has none. */
    public BondAnalytics getBondAnalytics() { return new BondAnalytics(this); }
    /** Null unless the contract is a bond. */
    public BondDetails getBondDetails() { return "BOND".equals(field("secType")) ? new BondDetails(this) : null; }
    public ColumnData getColumnData() { return new ColumnData(this); }
    /** The field as a number where it is one, else as text; null when missing. */
    public Object fieldValue(String key) {
        String v = field(key);
        try { return v.isEmpty() ? null : Double.valueOf(v); } catch (NumberFormatException e) { return v; }
    }

    private ContractEntry entry;

    /** The contract's market data, made on first use. */
    public synchronized ContractEntry getEntry() {
        if (entry == null) entry = new ContractEntry(this);
        return entry;
    }

    public ContractEntry getMarketData() { return getEntry(); }
    public double getMinTick() { return number("minTick", 0.01); }
    public jfix.SecurityType getType() { return getSecurityType(); }

    void fireQuoteChanged() {
        for (QuoteListener l : listeners) l.onQuote(this);
    }

    public boolean isPennyOption() { return Boolean.parseBoolean(field("pennyOption")); }
    public jfix.ContractType getContractType() { return jfix.ContractType.of(getSecurityType()); }
    public String getAttribute(String key) { return field(key); }

    public jfix.SecurityType getSecurityType() { return jfix.SecurityType.fromCode(field("secType")); }

    /** The legs of a combo (legs=conid:ratio,...); none for other contracts. */
    public List<jcomb.ComboLeg> getLegs() {
        List<jcomb.ComboLeg> legs = new java.util.ArrayList<>();
        for (String leg : field("legs").split(",")) {
            if (!leg.isEmpty()) legs.add(new jcomb.ComboLeg(Integer.parseInt(leg.split(":")[0]), Integer.parseInt(leg.split(":")[1]), field("exchange")));
        }
        return legs;
    }

    /** The quote shown: the frozen one once the feed stopped, else the live one. */
    public TopView getQuoteKey() { return getEntry().isFrozen() ? TopView.FROZEN : TopView.REGULAR; }
    public jclient.record.QuoteText getPriceFormatter() { return getEntry().getQuote(); }
    /** The contract itself, where a quote's contract is asked for. */
    public ContractDetails getContract() { return this; }
    public String getTradeName() { return fields.get("tradeName"); }
    public double getMarketCap() { return number("marketCap", Double.MAX_VALUE); }

    public String getExchange() { return field("exchange"); }
    public jfix.SecurityType getSecType() { return getSecurityType(); }
    public jmarketrules.MarketRule getMarketRule() { return new jmarketrules.MarketRule(getMinTick()); }
    public boolean hasContractEntry() { return isValid(); }
    public ContractEntry getContractEntry() { return getEntry(); }
    public Combo getCombo() { return new Combo(conid, field("legs")); }
    /** The legs of a combo, "conid:ratio,...". */
    public String getComboData() { return field("legs"); }

    public ContractDetails getTickInfo() { return this; }
}
