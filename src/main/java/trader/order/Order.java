package trader.order;

/** An order as the user placed it. */
public class Order {
}
