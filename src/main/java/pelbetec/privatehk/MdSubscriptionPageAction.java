/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class MdSubscriptionPageAction extends SimulationAction {

    MdSubscriptionPageAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
