/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class CancelAllRfqsAction extends SimulationAction {

    CancelAllRfqsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
