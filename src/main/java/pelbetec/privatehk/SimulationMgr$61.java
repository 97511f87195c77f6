package pelbetec.privatehk;

class SimulationMgr$61 extends SimulationAction {

    SimulationMgr$61(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
