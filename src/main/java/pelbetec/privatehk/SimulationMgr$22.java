package pelbetec.privatehk;

class SimulationMgr$22 extends SimulationAction {

    SimulationMgr$22(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
