/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class NegativeSlbLotsAction extends SimulationAction {

    NegativeSlbLotsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
