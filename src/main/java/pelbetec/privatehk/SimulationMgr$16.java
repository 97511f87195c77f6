package pelbetec.privatehk;

class SimulationMgr$16 extends SimulationAction {

    SimulationMgr$16(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
