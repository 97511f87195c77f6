/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class ComplexDeskRoutesAction extends SimulationAction {

    ComplexDeskRoutesAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
