package pelbetec.privatehk;

class SimulationMgr$82 extends SimulationAction {

    SimulationMgr$82(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
