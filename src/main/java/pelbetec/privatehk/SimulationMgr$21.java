package pelbetec.privatehk;

class SimulationMgr$21 extends SimulationAction {

    SimulationMgr$21(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
