/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class CttWithinTomsAndNbboAction extends SimulationAction {

    CttWithinTomsAndNbboAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
