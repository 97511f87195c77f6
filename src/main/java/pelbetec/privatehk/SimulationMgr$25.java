package pelbetec.privatehk;

class SimulationMgr$25 extends SimulationAction {

    SimulationMgr$25(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
