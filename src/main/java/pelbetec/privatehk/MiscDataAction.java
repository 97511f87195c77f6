/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class MiscDataAction extends SimulationAction {

    MiscDataAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
