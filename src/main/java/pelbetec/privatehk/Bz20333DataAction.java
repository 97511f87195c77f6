/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class Bz20333DataAction extends SimulationAction {

    Bz20333DataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
