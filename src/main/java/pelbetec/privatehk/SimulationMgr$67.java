package pelbetec.privatehk;

class SimulationMgr$67 extends SimulationAction {

    SimulationMgr$67(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
