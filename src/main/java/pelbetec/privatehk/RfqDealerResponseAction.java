/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class RfqDealerResponseAction extends SimulationAction {

    RfqDealerResponseAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
