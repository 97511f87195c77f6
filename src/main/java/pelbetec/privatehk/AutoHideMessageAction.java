/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class AutoHideMessageAction extends SimulationAction {

    AutoHideMessageAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
