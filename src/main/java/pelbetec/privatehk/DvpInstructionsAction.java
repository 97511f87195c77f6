/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class DvpInstructionsAction extends SimulationAction {

    DvpInstructionsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
