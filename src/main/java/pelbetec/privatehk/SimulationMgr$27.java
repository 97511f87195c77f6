package pelbetec.privatehk;

class SimulationMgr$27 extends SimulationAction {

    SimulationMgr$27(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
