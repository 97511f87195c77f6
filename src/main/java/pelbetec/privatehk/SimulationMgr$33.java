package pelbetec.privatehk;

class SimulationMgr$33 extends SimulationAction {

    SimulationMgr$33(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
