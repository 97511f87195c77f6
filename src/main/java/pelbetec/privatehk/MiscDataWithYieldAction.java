/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class MiscDataWithYieldAction extends SimulationAction {

    MiscDataWithYieldAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
