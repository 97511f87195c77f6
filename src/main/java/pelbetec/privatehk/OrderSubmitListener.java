/*
 * Order listener that, for every order event it receives, sets the order message's status to
 * SUBMITTED through the application's order processor, whatever the order's current state.
 */
package pelbetec.privatehk;

import jclient.OrderMessage;

import trader.order.Order;
import trader.order.OrderStatus;
import trader.order.proc.OrderListener;

class OrderSubmitListener implements OrderListener {

    final DeactivateTransmittedBasketOrdersAction owner;

    OrderSubmitListener(DeactivateTransmittedBasketOrdersAction owner) {
        this.owner = owner;
    }

    public void onOrder(final Order order, final OrderMessage om) {
        DeactivateTransmittedBasketOrdersAction
            .getApp()
            .getOrderProcessor()
            .setStatus(om, OrderStatus.SUBMITTED);
    }

}
