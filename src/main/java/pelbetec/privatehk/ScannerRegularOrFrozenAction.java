/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class ScannerRegularOrFrozenAction extends SimulationAction {

    ScannerRegularOrFrozenAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
