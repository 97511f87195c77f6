package pelbetec.privatehk;

class SimulationMgr$84 extends SimulationAction {

    SimulationMgr$84(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
