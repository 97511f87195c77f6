/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class BondRfqTickAction extends SimulationAction {

    BondRfqTickAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
