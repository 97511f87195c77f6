package pelbetec.privatehk;

class SimulationMgr$17 extends SimulationAction {

    SimulationMgr$17(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
