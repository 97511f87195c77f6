package pelbetec.privatehk;

class SimulationMgr$42 extends SimulationAction {

    SimulationMgr$42(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
