/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class CttOverTomsAction extends SimulationAction {

    CttOverTomsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
