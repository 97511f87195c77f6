package pelbetec.privatehk;

class SimulationMgr$69 extends SimulationAction {

    SimulationMgr$69(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        mgr.simulateNoDataPermissions(command);
    }
}
