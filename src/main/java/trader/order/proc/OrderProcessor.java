package trader.order.proc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.OrderMessage;
import trader.order.Order;
import trader.order.OrderStatus;

/** Hands each order message to the listeners, which may change its status. */
public class OrderProcessor {
    private final List<OrderListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(OrderListener l) { listeners.add(l); }

    public void process(Order order, OrderMessage message) {
        for (OrderListener l : listeners) l.onOrder(order, message);
    }

    public void setStatus(OrderMessage message, OrderStatus status) { message.setStatus(status); }
}
