package pelbetec.privatehk;

class SimulationMgr$74 extends SimulationAction {

    SimulationMgr$74(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
