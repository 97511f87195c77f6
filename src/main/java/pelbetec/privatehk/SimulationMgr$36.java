package pelbetec.privatehk;

class SimulationMgr$36 extends SimulationAction {

    SimulationMgr$36(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
