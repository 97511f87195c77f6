/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class CttOverTomsNoNbboAction extends SimulationAction {

    CttOverTomsNoNbboAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
