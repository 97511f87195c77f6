package pelbetec.privatehk;

class SimulationMgr$81 extends SimulationAction {

    SimulationMgr$81(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
