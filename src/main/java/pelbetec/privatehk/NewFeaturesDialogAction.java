/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class NewFeaturesDialogAction extends SimulationAction {

    NewFeaturesDialogAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
