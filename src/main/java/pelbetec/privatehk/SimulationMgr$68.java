package pelbetec.privatehk;

class SimulationMgr$68 extends SimulationAction {

    SimulationMgr$68(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
