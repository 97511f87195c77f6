package pelbetec.privatehk;

class SimulationMgr$9 extends SimulationAction {

    SimulationMgr$9(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
