package pelbetec.privatehk;

class SimulationMgr$18 extends SimulationAction {

    SimulationMgr$18(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
