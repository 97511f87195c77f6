/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class DeepDataAction extends SimulationAction {

    DeepDataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
