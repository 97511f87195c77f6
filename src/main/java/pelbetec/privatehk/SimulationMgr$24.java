package pelbetec.privatehk;

class SimulationMgr$24 extends SimulationAction {

    SimulationMgr$24(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
