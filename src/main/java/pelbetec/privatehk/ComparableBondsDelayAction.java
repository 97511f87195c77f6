/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class ComparableBondsDelayAction extends SimulationAction {

    ComparableBondsDelayAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
