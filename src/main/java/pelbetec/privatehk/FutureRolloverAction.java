/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class FutureRolloverAction extends SimulationAction {

    FutureRolloverAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
