/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class DdeRequestAction extends SimulationAction {

    DdeRequestAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
