package jclient;

import trader.order.OrderStatus;

/** The order server's message about one order: its status. */
public class OrderMessage {
    private OrderStatus status;

    public OrderMessage(OrderStatus status) {
        this.status = status;
    }

    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
}
