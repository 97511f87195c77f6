/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class FirstRemoveNewsItemAction extends SimulationAction {

    FirstRemoveNewsItemAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
