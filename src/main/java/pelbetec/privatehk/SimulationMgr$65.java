package pelbetec.privatehk;

class SimulationMgr$65 extends SimulationAction {

    SimulationMgr$65(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
