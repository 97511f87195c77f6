/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class OlympiadAdjustmentsAction extends SimulationAction {

    OlympiadAdjustmentsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
