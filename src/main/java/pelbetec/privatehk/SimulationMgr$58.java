package pelbetec.privatehk;

class SimulationMgr$58 extends SimulationAction {

    SimulationMgr$58(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
