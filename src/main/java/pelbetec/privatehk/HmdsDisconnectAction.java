/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class HmdsDisconnectAction extends SimulationAction {

    HmdsDisconnectAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
