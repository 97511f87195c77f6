package pelbetec.privatehk;

class SimulationMgr$2 extends SimulationAction {

    SimulationMgr$2(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
