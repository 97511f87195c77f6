package pelbetec.privatehk;

class SimulationMgr$54 extends SimulationAction {

    SimulationMgr$54(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        log(SimulationMgr.loadScanParamsFile(command) ? "loaded " + command : "not loaded: " + command);
    }
}
