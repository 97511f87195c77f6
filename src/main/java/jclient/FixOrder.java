package jclient;

/** A working order: side ('B' or 'S'), quantity and limit price of a contract. */
public class FixOrder {
    /** The prices of a scale order. */
    public enum ScalePriceType { BOTTOM, TOP, START }

    private final ContractDetails contract;
    private final char side;
    private final double quantity;
    private double price;

    public FixOrder(ContractDetails contract, char side, double quantity, double price) {
        this.contract = contract;
        this.side = side;
        this.quantity = quantity;
        this.price = price;
    }

    public ContractDetails getContract() { return contract; }
    public char getSide() { return side; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public PriceFormat getPriceFormat() { return new PriceFormat(contract.getMinTick()); }

    @Override
    public String toString() {
        return (side == 'B' ? "BUY " : "SELL ") + (long) quantity + " @ " + getPriceFormat().format(price);
    }
}
