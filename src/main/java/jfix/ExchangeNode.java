package jfix;

import java.util.ArrayList;

/** A node of a symbol's exchange tree: an exchange, or a contract listed on the exchange above it. */
public class ExchangeNode {
    private final String name;
    private final SecType secType;
    private final boolean exchange;
    private final Children children = new Children();
    private String permissionTypes = "";

    public ExchangeNode(String name, SecType secType, boolean exchange) {
        this.name = name;
        this.secType = secType;
        this.exchange = exchange;
    }

    public String getName() { return name; }
    public SecType getSecType() { return secType; }
    public boolean isExchange() { return exchange; }
    public boolean supports(SecType type) { return secType == type; }
    public Children getChildren() { return children; }
    public String getPermissionTypes() { return permissionTypes; }
    public void setPermissionTypes(String types) { permissionTypes = types; }

    /** The child nodes, read back as a node array. */
    public static class Children extends ArrayList<ExchangeNode> {
        @Override
        public ExchangeNode[] toArray() { return toArray(new ExchangeNode[0]); }
    }
}
