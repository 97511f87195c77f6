/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class ProfileBlotterOrderAction extends SimulationAction {

    ProfileBlotterOrderAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
