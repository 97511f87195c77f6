package pelbetec.privatehk;

class SimulationMgr$12 extends SimulationAction {

    SimulationMgr$12(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
