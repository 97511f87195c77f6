/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class DeepDataPermissionAction extends SimulationAction {

    DeepDataPermissionAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
