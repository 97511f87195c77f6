package pelbetec.privatehk;

class SimulationMgr$56 extends SimulationAction {

    SimulationMgr$56(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
