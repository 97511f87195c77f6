/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class ParentConidAction extends SimulationAction {

    ParentConidAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
