package pelbetec.privatehk;

class SimulationMgr$60 extends SimulationAction {

    SimulationMgr$60(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
