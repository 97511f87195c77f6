package pelbetec.privatehk;

class SimulationMgr$4 extends SimulationAction {

    SimulationMgr$4(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
