/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class OatsDefaultsAction extends SimulationAction {

    OatsDefaultsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
