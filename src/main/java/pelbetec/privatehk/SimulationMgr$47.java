package pelbetec.privatehk;

class SimulationMgr$47 extends SimulationAction {

    SimulationMgr$47(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        SimulationMgr.clearTopData(ec());
    }
}
