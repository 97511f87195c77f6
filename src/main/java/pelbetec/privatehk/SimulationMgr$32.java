package pelbetec.privatehk;

class SimulationMgr$32 extends SimulationAction {

    SimulationMgr$32(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
