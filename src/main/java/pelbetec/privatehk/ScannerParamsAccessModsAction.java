/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class ScannerParamsAccessModsAction extends SimulationAction {

    ScannerParamsAccessModsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
