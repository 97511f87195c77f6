/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class DeactivateInactiveBasketOrdersAction extends SimulationAction {

    DeactivateInactiveBasketOrdersAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
