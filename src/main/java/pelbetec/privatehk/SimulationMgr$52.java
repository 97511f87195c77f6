package pelbetec.privatehk;

class SimulationMgr$52 extends SimulationAction {

    SimulationMgr$52(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
