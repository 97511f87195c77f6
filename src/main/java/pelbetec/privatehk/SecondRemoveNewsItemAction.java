/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class SecondRemoveNewsItemAction extends SimulationAction {

    SecondRemoveNewsItemAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
