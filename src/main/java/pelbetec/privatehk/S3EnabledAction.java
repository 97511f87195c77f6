/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class S3EnabledAction extends SimulationAction {

    S3EnabledAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
