package pelbetec.privatehk;

class SimulationMgr$28 extends SimulationAction {

    SimulationMgr$28(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
