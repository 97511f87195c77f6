/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class ImbalanceTickAction extends SimulationAction {

    ImbalanceTickAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
