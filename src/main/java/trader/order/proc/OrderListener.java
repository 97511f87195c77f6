/*
 * Called with each order and its message before OrderProcessor places it.
 */
package trader.order.proc;

import jclient.OrderMessage;
import trader.order.Order;

public interface OrderListener {
    void onOrder(Order order, OrderMessage message);
}
