package pelbetec.privatehk;

class SimulationMgr$26 extends SimulationAction {

    SimulationMgr$26(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
