package pelbetec.privatehk;

class SimulationMgr$11 extends SimulationAction {

    SimulationMgr$11(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
