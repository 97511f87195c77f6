/*
 * Params name the scan params file; the output says whether SimulationMgr loaded it.
 */
package pelbetec.privatehk;

class LoadScanParamsAction extends SimulationAction {

    LoadScanParamsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        log(SimulationMgr.loadScanParamsFile(command) ? "loaded " + command : "not loaded: " + command);
    }
}
