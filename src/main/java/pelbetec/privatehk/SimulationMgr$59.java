package pelbetec.privatehk;

class SimulationMgr$59 extends SimulationAction {

    SimulationMgr$59(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
