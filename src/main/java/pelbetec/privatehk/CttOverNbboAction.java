/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class CttOverNbboAction extends SimulationAction {

    CttOverNbboAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
