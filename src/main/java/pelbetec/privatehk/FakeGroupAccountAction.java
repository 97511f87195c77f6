/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class FakeGroupAccountAction extends SimulationAction {

    FakeGroupAccountAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
