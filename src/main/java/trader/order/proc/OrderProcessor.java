package trader.order.proc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.OrderMessage;
import jutils.AppUtil;
import trader.order.Order;
import trader.order.OrderStatus;

/** Hands each order message to the listeners, which may change its status, then the order to the order server. */
public class OrderProcessor {
    private final List<OrderListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(OrderListener l) { listeners.add(l); }

    /** The order carries on with the status the listeners left; false while the server refuses it. */
    public boolean process(Order order, OrderMessage message) {
        for (OrderListener l : listeners) l.onOrder(order, message);
        AppUtil.log("order " + order + ": " + message.getStatus());
        return AppContext.getInstance().getOrderServer().placeOrder(order.account(), order.contract(), order.side(), order.quantity());
    }

    public void setStatus(OrderMessage message, OrderStatus status) { message.setStatus(status); }
}
