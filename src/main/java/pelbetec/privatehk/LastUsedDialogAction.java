/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class LastUsedDialogAction extends SimulationAction {

    LastUsedDialogAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
