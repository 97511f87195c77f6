package pelbetec.privatehk;

class SimulationMgr$64 extends SimulationAction {

    SimulationMgr$64(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
