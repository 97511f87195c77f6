/*
 * Each run registers a new OrderSubmitListener with the app's order processor, so every run adds
 * one more.
 */
package pelbetec.privatehk;

class DeactivateTransmittedBasketOrdersAction extends SimulationAction {

    DeactivateTransmittedBasketOrdersAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        getApp().getOrderProcessor().addListener(new OrderSubmitListener(this));
    }
}
