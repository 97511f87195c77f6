package pelbetec.privatehk;

class SimulationMgr$50 extends SimulationAction {

    SimulationMgr$50(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
