package pelbetec.privatehk;

class SimulationMgr$23 extends SimulationAction {

    SimulationMgr$23(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
