/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class BadDeepDataAction extends SimulationAction {

    BadDeepDataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
