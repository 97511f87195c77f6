package pelbetec.privatehk;

class SimulationMgr$8 extends SimulationAction {

    SimulationMgr$8(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
