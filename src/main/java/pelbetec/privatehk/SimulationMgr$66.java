package pelbetec.privatehk;

class SimulationMgr$66 extends SimulationAction {

    SimulationMgr$66(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
