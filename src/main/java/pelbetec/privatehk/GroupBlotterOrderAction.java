/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class GroupBlotterOrderAction extends SimulationAction {

    GroupBlotterOrderAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
